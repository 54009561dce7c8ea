// Stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.AbstractSkeletonEntity;

/**
 * Abstract here, unlike the game's concrete renderer.
 */
public abstract class SkeletonRenderer extends EntityRenderer<AbstractSkeletonEntity> {
    public SkeletonRenderer(EntityRendererManager manager) {
        super(manager);
    }
}
