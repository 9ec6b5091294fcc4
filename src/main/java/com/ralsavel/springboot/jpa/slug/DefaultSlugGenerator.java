package com.ralsavel.springboot.jpa.slug;

import java.text.Normalizer;

/**
 * Turns a text into its URL form: no accents, lower case, words joined by hyphens.
 */
public class DefaultSlugGenerator implements ISlugGenerator {
    @Override
    public String generate(String slug) {
        return Normalizer.normalize(slug, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase()
                .replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
