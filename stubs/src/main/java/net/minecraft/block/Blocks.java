// Stand-in for the game.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block(0, false, false, false);
    public static final Block field_150348_b = new Block(6, false, true, true);
    public static final Block field_150486_ae = new Block(2.5F, true, false, true);
    public static final Block field_150480_ab = new Block(0, false, false, false);
    public static final Block field_196553_aF = new Block(4, false, false, false);
}
