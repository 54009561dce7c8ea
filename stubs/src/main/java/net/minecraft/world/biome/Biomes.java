// Stand-in for the game.
package net.minecraft.world.biome;

/**
 * Spawn lists start empty here, unlike the game's biomes.
 */
public class Biomes {
    public static final Biome field_76772_c = new Biome();
    public static final Biome field_76767_f = new Biome();
    public static final Biome field_76778_j = new Biome();
    public static final Biome field_76779_k = new Biome();
    public static final Biome field_201936_P = new Biome();
    public static final Biome field_201937_Q = new Biome();
    public static final Biome field_201938_R = new Biome();
    public static final Biome field_201939_S = new Biome();
}
