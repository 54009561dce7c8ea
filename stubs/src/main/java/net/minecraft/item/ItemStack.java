// Stand-in for the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Blocks.field_150350_a, 0);
    private final Block block;
    private int count;

    public ItemStack(Block block, int count) {
        this.block = block;
        this.count = count;
    }

    public boolean func_190926_b() {
        return block == Blocks.field_150350_a || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Block getBlock() {
        return block;
    }
}
