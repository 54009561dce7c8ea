// Stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.ZombieEntity;

/**
 * Abstract here, unlike the game's concrete renderer.
 */
public abstract class ZombieRenderer extends EntityRenderer<ZombieEntity> {
    public ZombieRenderer(EntityRendererManager manager) {
        super(manager);
    }
}
