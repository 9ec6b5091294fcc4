/*
 * Keeps each slug-supporting entity's slug in step with its @SlugField text at Hibernate's
 * pre-insert and pre-update events. After injection, register adds this bean to the listener
 * registry. Each event then reads the source field by reflection, runs it through the generator
 * and queries for a slug not yet used by the same entity type. The result is written both to the
 * entity and to the event's state array.
 */
package com.ralsavel.springboot.jpa.slug;

import java.lang.reflect.Field;
import java.util.Map;

import jakarta.annotation.PostConstruct;
import jakarta.persistence.EntityManager;
import jakarta.persistence.FlushModeType;
import jakarta.persistence.PersistenceContext;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.AbstractPreDatabaseOperationEvent;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.PreInsertEvent;
import org.hibernate.event.spi.PreInsertEventListener;
import org.hibernate.event.spi.PreUpdateEvent;
import org.hibernate.event.spi.PreUpdateEventListener;
import org.springframework.util.ReflectionUtils;

/**
 * Sets the slug of each {@link ISlugSupport} entity before it is inserted or updated, unique per entity type.
 */
public class DefaultSlugProvider implements ISlugProvider, PreInsertEventListener, PreUpdateEventListener {
    private final ISlugGenerator generator;

    @PersistenceContext
    private EntityManager entityManager;

    public DefaultSlugProvider(ISlugGenerator generator) {
        this.generator = generator;
    }

    @PostConstruct
    void register() {
        EventListenerRegistry registry = entityManager.getEntityManagerFactory()
                .unwrap(SessionFactoryImplementor.class).getEventEngine().getListenerRegistry();
        registry.appendListeners(EventType.PRE_INSERT, this);
        registry.appendListeners(EventType.PRE_UPDATE, this);
    }

    @Override
    public String generateSlug(Object entity, String slug, Map<String, Object> params) {
        String base = generator.generate(slug);
        Object id = ((ISlugSupport<?>) entity).getId();
        String candidate = base;
        // The query uses COMMIT flush mode so that it does not flush the session while Hibernate
        // is already flushing. Rows carrying this entity's own id are ignored, so an update can
        // keep its current slug. Any other match moves on to base-1, base-2 and so on; for
        // example, a taken "x-creme-brulee" gives "x-creme-brulee-1".
        for (int i = 1; entityManager.createQuery("select e.id from " + entity.getClass().getName()
                + " e where e.slug = :slug").setParameter("slug", candidate).setFlushMode(FlushModeType.COMMIT)
                .getResultList().stream().anyMatch(other -> !other.equals(id)); i++) {
            candidate = base + "-" + i;
        }
        return candidate;
    }

    @Override
    public boolean onPreInsert(PreInsertEvent event) {
        return setSlug(event, event.getState());
    }

    @Override
    public boolean onPreUpdate(PreUpdateEvent event) {
        return setSlug(event, event.getState());
    }

    private boolean setSlug(AbstractPreDatabaseOperationEvent event, Object[] state) {
        if (event.getEntity() instanceof ISlugSupport<?> entity) {
            String slug = generateSlug(entity, sourceOf(entity));
            entity.setSlug(slug);
            // Hibernate writes the state array, not the entity's fields, so the slug must go there
            // too; the entity needs a property named slug.
            state[event.getPersister().getPropertyIndex("slug")] = slug;
        }
        // Returning false lets the insert or update go ahead.
        return false;
    }

    private String sourceOf(Object entity) {
        // Only fields declared on the entity's own class are checked, and the first annotated one
        // wins; a null value becomes the text "null".
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(SlugField.class)) {
                ReflectionUtils.makeAccessible(field);
                return String.valueOf(ReflectionUtils.getField(field, entity));
            }
        }
        throw new SlugOperationException("No @SlugField in " + entity.getClass().getName());
    }
}
