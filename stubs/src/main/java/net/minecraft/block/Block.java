// Stand-in for the game.
package net.minecraft.block;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    final float explosionResistance;
    final boolean hasTileEntity;
    final boolean solid;
    final boolean dropsItself;
    private final BlockState defaultState = new BlockState(this);

    public Block(float explosionResistance, boolean hasTileEntity, boolean solid, boolean dropsItself) {
        this.explosionResistance = explosionResistance;
        this.hasTileEntity = hasTileEntity;
        this.solid = solid;
        this.dropsItself = dropsItself;
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    /**
     * Always drops at the block centre. The game skips client worlds and jitters the position.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        world.func_217376_c(new ItemEntity(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, stack));
    }
}
