// Stand-in for the game.
package net.minecraft.entity.player;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private static final EntityType<PlayerEntity> TYPE = new EntityType<>(null, null, false, false, false, false, EntitySize.func_220311_c(0.6F, 1.8F));
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public boolean spectator;
    public boolean creative;

    public PlayerEntity(World world) {
        super(TYPE, world);
    }

    /**
     * Plain flags here; the game derives both from the game mode.
     */
    public boolean func_175149_v() {
        return spectator;
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
