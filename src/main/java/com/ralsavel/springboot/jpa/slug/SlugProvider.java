package com.ralsavel.springboot.jpa.slug;

/**
 * Generates slug strings for entities.
 */
public interface SlugProvider {

    /**
     * Generates a slug for the given source.
     *
     * @param entity the entity the slug is generated for
     * @param sourceValueOrExpression the source the slug is derived from
     * @return the generated slug
     */
    String generateSlug(Object entity, String sourceValueOrExpression);
}
