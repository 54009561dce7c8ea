// Stand-in for the game.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    private final IFactory<T> factory;
    final EntitySize size;
    private ResourceLocation registryName;

    /**
     * Ignores the classification and the four flags, which the game's type stores.
     */
    public EntityType(IFactory<T> factory, EntityClassification classification, boolean serializable, boolean summonable,
                      boolean immuneToFire, boolean spawnsFarFromPlayer, EntitySize size) {
        this.factory = factory;
        this.size = size;
    }

    public void setRegistryName(String namespace, String path) {
        this.registryName = new ResourceLocation(namespace, path);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
