/*
 * Creates and registers the four mob EntityTypes when the entity registry event arrives, storing
 * each in a static field that ClientSetup and PeculiarMobs read later. All four use MONSTER, the
 * same four boolean flags and the same 0.9 by 1.9 size from func_220311_c, differing only in
 * factory and registry path.
 */
package dev.buildtool.peculiarmobs;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class Entities {
    /**
     * Null until register runs; package-private so the renderer and spawn set-up can read them.
     */
    static EntityType<FastZombie> fastZombieEntityType;
    static EntityType<ReachyCreeper> reachyCreeperEntityType;
    static EntityType<ReachySkeleton> reachySkeletonEntityType;
    static EntityType<WebCreeper> webCreeperEntityType;

    @SubscribeEvent
    public void register(RegistryEvent.Register<EntityType<?>> event) {
        IForgeRegistry<EntityType<?>> registry = event.getRegistry();

        fastZombieEntityType = new EntityType<>(FastZombie::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        // The full id is ID plus this path, e.g. peculiar_mobs:fast_zombie.
        fastZombieEntityType.setRegistryName(PeculiarMobs.ID, "fast_zombie");
        registry.register(fastZombieEntityType);

        reachyCreeperEntityType = new EntityType<>(ReachyCreeper::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        reachyCreeperEntityType.setRegistryName(PeculiarMobs.ID, "reachy_creeper");
        registry.register(reachyCreeperEntityType);

        reachySkeletonEntityType = new EntityType<>(ReachySkeleton::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        reachySkeletonEntityType.setRegistryName(PeculiarMobs.ID, "reachy_skeleton");
        registry.register(reachySkeletonEntityType);

        webCreeperEntityType = new EntityType<>(WebCreeper::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        webCreeperEntityType.setRegistryName(PeculiarMobs.ID, "web_creeper");
        registry.register(webCreeperEntityType);
    }
}
