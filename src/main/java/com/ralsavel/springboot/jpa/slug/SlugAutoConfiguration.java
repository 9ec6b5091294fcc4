/*
 * Reads the generator class from the EnableSlug annotation on the importing class and builds the
 * slug provider with a new instance of it.
 */
package com.ralsavel.springboot.jpa.slug;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportAware;
import org.springframework.core.annotation.AnnotationAttributes;
import org.springframework.core.type.AnnotationMetadata;

/**
 * Creates the slug provider with the generator that {@link EnableSlug} names.
 */
@Configuration
public class SlugAutoConfiguration implements ImportAware {
    private Class<? extends ISlugGenerator> generator;

    @Override
    public void setImportMetadata(AnnotationMetadata importMetadata) {
        // Spring passes in the metadata of the class that carries EnableSlug before the bean
        // method below runs, so generator is already set when it is used.
        generator = AnnotationAttributes.fromMap(importMetadata.getAnnotationAttributes(EnableSlug.class.getName()))
                .getClass("generator");
    }

    @Bean
    public DefaultSlugProvider slugProvider() {
        // The generator class needs a usable no-argument constructor.
        return new DefaultSlugProvider(BeanUtils.instantiateClass(generator));
    }
}
