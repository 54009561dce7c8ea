// Stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.CreeperEntity;

/**
 * Abstract here, unlike the game's concrete renderer.
 */
public abstract class CreeperRenderer extends EntityRenderer<CreeperEntity> {
    public CreeperRenderer(EntityRendererManager manager) {
        super(manager);
    }
}
