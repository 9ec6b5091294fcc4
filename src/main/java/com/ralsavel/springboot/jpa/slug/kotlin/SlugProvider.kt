package com.ralsavel.springboot.jpa.slug.kotlin

import com.ralsavel.springboot.jpa.slug.ISlugSupport

/**
 * Strategy for generating unique slugs for entities.
 */
interface SlugProvider {

    /**
     * Generates a slug for [entity] based on [slug]. This can be done e.g. by checking in the database which slugs are
     * already taken and appending suitable numbers or random characters to ensure a collision free slug.
     * @param entity entity to generate slug for
     * @param slug initial slug string to work with, i.e. it is not yet ensured that this slug is free
     * @return unique slug for the given entity
     */
    fun generateSlug(entity: ISlugSupport<*>, slug: String): String?
}
