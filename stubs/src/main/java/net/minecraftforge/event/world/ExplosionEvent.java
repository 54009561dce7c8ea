// Stand-in for the loader.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries neither world nor explosion, unlike Forge's event.
 */
public class ExplosionEvent extends Event {
    // Cancelled, the explosion does not happen.
    public static class Start extends ExplosionEvent {
    }

    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entities;

        public Detonate(List<Entity> entities) {
            this.entities = entities;
        }

        public List<Entity> getAffectedEntities() {
            return entities;
        }
    }
}
