/*
 * Checks end to end that slugs come from the generator named in EnableSlug, that a clashing slug
 * gets a numeric suffix, and that editing the source field rewrites the slug on flush.
 */
package com.ralsavel.springboot.jpa.slug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;

/**
 * Slugs of an entity through {@link EnableSlug} with a named generator.
 */
@DataJpaTest
class SlugTest {
    @Autowired
    private TestEntityManager entityManager;

    @Test
    void createsUniqueSlugsAndUpdatesThem() {
        Post first = entityManager.persistAndFlush(new Post("Crème Brûlée!"));
        // Once accents, case and punctuation are stripped this has the same base as the first
        // post, so it gets "x-creme-brulee-1".
        Post second = entityManager.persistAndFlush(new Post("creme brulee"));
        // Changing the annotated field makes the entity dirty, so the next flush fires pre-update
        // and regenerates the slug as "x-tarte-tatin".
        first.title = "Tarte Tatin";
        entityManager.flush();
        // Clearing makes find load from the database, which shows the slug was written and not
        // just set in memory.
        entityManager.clear();
        assertEquals("x-tarte-tatin", entityManager.find(Post.class, first.getId()).getSlug());
        assertEquals("x-creme-brulee-1", entityManager.find(Post.class, second.getId()).getSlug());
    }

    @SpringBootApplication
    @EnableSlug(generator = MarkedGenerator.class)
    static class Application {
    }

    /**
     * The "x-" prefix shows that the slugs come from this generator and not the default one.
     */
    static class MarkedGenerator extends DefaultSlugGenerator {
        @Override
        public String generate(String slug) {
            return "x-" + super.generate(slug);
        }
    }

    @Entity
    static class Post implements ISlugSupport<Long> {
        @Id
        @GeneratedValue
        private Long id;
        @SlugField
        private String title;
        /**
         * Must be named slug, because the provider looks up the index of that property.
         */
        private String slug;

        Post() {
        }

        Post(String title) {
            this.title = title;
        }

        public Long getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }
    }
}
