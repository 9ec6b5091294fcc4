package com.ralsavel.springboot.jpa.slug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Enables Slug creation and update.
 * Imports {@link SlugAutoConfiguration}.
 *
 * @see ISlugProvider
 * @see ISlugSupport
 * @see SlugField
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import(SlugAutoConfiguration.class)
public @interface EnableSlug {
    /**
     * @return Slug generator class to use.
     */
    Class<? extends ISlugGenerator> generator() default DefaultSlugGenerator.class;
}
