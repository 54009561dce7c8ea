// Stand-in for the game.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootParameters;

public class BlockState {
    private final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public boolean isAir(World world, BlockPos pos) {
        return block == Blocks.field_150350_a;
    }

    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return block.explosionResistance;
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity;
    }

    public boolean canDropFromExplosion(World world, BlockPos pos, Explosion explosion) {
        return true;
    }

    // One stack of the block itself; with an explosion radius given, kept with chance 1/radius.
    public List<ItemStack> func_215693_a(LootContext.Builder builder) {
        // Ignores loot tables, which the game reads here. Only the explosion radius is consulted.
        Float radius = builder.get(LootParameters.field_216290_j);
        if (!block.dropsItself || radius != null && builder.getRandom().nextFloat() >= 1.0F / radius) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new ItemStack(block, 1));
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_200015_d(World world, BlockPos pos) {
        return block.solid;
    }
}
