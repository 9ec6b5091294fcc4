package com.ralsavel.springboot.jpa.slug;

/**
 * Slug generator interface.
 */
public interface ISlugGenerator {
    /**
     * This method modifies the given slug according to needs.
     *
     * @param slug Slug for manipulation.
     * @return The manipulated slug.
     */
    String generate(String slug);
}
