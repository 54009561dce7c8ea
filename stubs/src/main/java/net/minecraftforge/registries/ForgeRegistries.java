// Stand-in for the loader.
package net.minecraftforge.registries;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;

public class ForgeRegistries {
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>();

    static {
        // Only eight biomes here; the game registers all.
        for (Biome biome : new Biome[]{Biomes.field_76772_c, Biomes.field_76767_f, Biomes.field_76778_j, Biomes.field_76779_k,
                Biomes.field_201936_P, Biomes.field_201937_Q, Biomes.field_201938_R, Biomes.field_201939_S}) {
            BIOMES.register(biome);
        }
    }
}
