/*
 * Mod entry point: the constructor puts an Entities instance and commonSetup on the mod event bus,
 * so the registry event registers the entity types and common setup later adds their spawn
 * entries. commonSetup walks every registered biome except six listed ones and appends the four
 * types to each one's MONSTER spawn list.
 */
package dev.buildtool.peculiarmobs;

import java.util.List;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("peculiar_mobs")
public class PeculiarMobs {
    final static String ID = "peculiar_mobs";

    public PeculiarMobs() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        eventBus.register(new Entities());
        eventBus.addListener(this::commonSetup);
    }

    public void commonSetup(FMLCommonSetupEvent event) {
        ForgeRegistries.BIOMES.forEach(biome -> {
            // Identity checks against six Biomes constants; these biomes get none of the entries.
            if (biome == Biomes.field_76778_j
                    || biome == Biomes.field_76779_k
                    || biome == Biomes.field_201939_S
                    || biome == Biomes.field_201938_R
                    || biome == Biomes.field_201937_Q
                    || biome == Biomes.field_201936_P)
                return;
            List<Biome.SpawnListEntry> entryList = biome.func_76747_a(EntityClassification.MONSTER);
            // Arguments are type, weight, minimum and maximum group size: fast zombies weigh 20 in
            // groups of 1 to 3, and reachy creepers weigh 10 and come singly.
            entryList.add(new Biome.SpawnListEntry(Entities.fastZombieEntityType, 20, 1, 3));
            entryList.add(new Biome.SpawnListEntry(Entities.reachyCreeperEntityType, 10, 1, 1));
            entryList.add(new Biome.SpawnListEntry(Entities.reachySkeletonEntityType, 20, 1, 2));
            entryList.add(new Biome.SpawnListEntry(Entities.webCreeperEntityType, 10, 1, 2));
        });
    }
}
