package com.ralsavel.springboot.jpa.slug;

import java.util.Collections;
import java.util.Map;

/**
 * Slug provider interface.
 */
public interface ISlugProvider extends SlugProvider {
    /**
     * Generates an appropriate slug for the given entity.
     *
     * @param entity Entity
     * @param slug   Seed string for slug creation.
     * @param params Map of additional parameters.
     * @return The created slug.
     */
    String generateSlug(Object entity, String slug, Map<String, Object> params);

    /**
     * Generates an appropriate slug for the given entity.
     *
     * @param entity Entity
     * @param slug   Seed string for slug creation.
     * @return The created slug.
     */
    default String generateSlug(Object entity, String slug) {
        // Passes an empty, immutable map, so implementations never get null params from this
        // overload and must not write to the map they receive.
        return generateSlug(entity, slug, Collections.emptyMap());
    }
}
