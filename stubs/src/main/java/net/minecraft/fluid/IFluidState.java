// Stand-in for the game: there are no fluids, so every one is empty.
package net.minecraft.fluid;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public interface IFluidState {
    IFluidState EMPTY = new IFluidState() {
    };

    default boolean func_206888_e() {
        return true;
    }

    default float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return 0;
    }
}
