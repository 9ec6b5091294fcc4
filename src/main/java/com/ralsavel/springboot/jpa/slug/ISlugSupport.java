package com.ralsavel.springboot.jpa.slug;

/**
 * Slug Support interface.
 * Entities should implement this interface to generate pretty urls.
 *
 * @param <ID> Identifier type.
 */
public interface ISlugSupport<ID> {

    /**
     * @return Entity id.
     */
    ID getId();

    /**
     * @return Slug value.
     */
    String getSlug();

    /**
     * Sets slug value.
     *
     * @param slug Slug value.
     */
    void setSlug(String slug);
}
