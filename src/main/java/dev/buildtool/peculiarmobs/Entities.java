package dev.buildtool.peculiarmobs;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Package-private statics read by ClientSetup and PeculiarMobs. They stay null until register
 * runs.
 */
public class Entities {
    static EntityType<FastZombie> fastZombieEntityType;
    static EntityType<ReachyCreeper> creeper2EntityType;
    static EntityType<ReachySkeleton> skeleton2EntityType;
    static EntityType<WebCreeper> trapCreeperEntityType;

    /**
     * Instance method, so PeculiarMobs registers an Entities object rather than the class.
     */
    @SubscribeEvent
    public void register(RegistryEvent.Register<EntityType<?>> event) {
        IForgeRegistry<EntityType<?>> registry = event.getRegistry();

        // All four types share the same flags and a 0.9 x 1.9 size.
        fastZombieEntityType = new EntityType<>(FastZombie::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        fastZombieEntityType.setRegistryName(PeculiarMobs.ID, "fast_zombie");
        registry.register(fastZombieEntityType);

        creeper2EntityType = new EntityType<>(ReachyCreeper::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        // Registry names differ from field names, e.g. creeper2 is reachy_creeper.
        creeper2EntityType.setRegistryName(PeculiarMobs.ID, "reachy_creeper");
        registry.register(creeper2EntityType);

        skeleton2EntityType = new EntityType<>(ReachySkeleton::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        skeleton2EntityType.setRegistryName(PeculiarMobs.ID, "reachy_skeleton");
        registry.register(skeleton2EntityType);

        trapCreeperEntityType = new EntityType<>(WebCreeper::new, EntityClassification.MONSTER, true, true,
                false, false, EntitySize.func_220311_c(0.9f, 1.9f));
        trapCreeperEntityType.setRegistryName(PeculiarMobs.ID, "web_creeper");
        registry.register(trapCreeperEntityType);
    }
}
