/*
 * Loads the mod by hand through its mod event bus, then runs its mobs in a fresh ServerWorld and
 * prints what happened. The tests reuse its helpers. The static field runs load once per JVM. main
 * prints, in turn: the registered types, the monster spawn entries of two biomes, each type's
 * renderer texture and whether it is on the classpath, one ticked mob per monster entry of the
 * first biome, and one explosion scene per creeper type. stoneFloor lays a 21 by 21 floor, and
 * count scans that same x and z range over y 0 to 2, so every count is measured against that
 * floor.
 */
package dev.buildtool.peculiarmobs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The start: does the game's part, loading the mod as the loader would, then spawns and ticks its
 * mobs in a stand-in world and prints what it saw.
 */
public class Example {
    // The mod is loaded once, as in the game; the tests share it.
    static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = load();

    /**
     * The order follows the loader. Constructing the mod class comes before the bus is read, so
     * the mod can subscribe to it first. The registry event fills a fresh registry, then common
     * setup runs, then client setup.
     */
    private static IForgeRegistry<EntityType<?>> load() {
        new PeculiarMobs();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The loader registers a subscriber class on the bus and the sides its annotation names.
        Mod.EventBusSubscriber subscriber = ClientSetup.class.getAnnotation(Mod.EventBusSubscriber.class);
        // Both conditions must hold, so a subscriber that names the forge bus, or that names only
        // the server side, is not registered.
        if (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            modBus.register(ClientSetup.class);
        }
        IForgeRegistry<EntityType<?>> registry = new ForgeRegistry<>();
        modBus.post(new RegistryEvent.Register<>(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        return registry;
    }

    public static void main(String[] args) {
        for (EntityType<?> type : ENTITY_TYPES) {
            System.out.println("registered " + type.getRegistryName());
        }
        System.out.println("plains MONSTER entries: " + monsters(Biomes.field_76772_c));
        System.out.println("nether MONSTER entries: " + monsters(Biomes.field_76778_j));
        // The texture lookups below create entities of each type but never add them to this world,
        // so it stays empty until the spawn loop.
        ServerWorld world = stoneFloor();
        for (EntityType<?> type : ENTITY_TYPES) {
            ResourceLocation texture = texture(type, world);
            System.out.println(type.getRegistryName() + " texture " + texture
                    + (Example.class.getResource(path(texture)) != null ? " found" : " MISSING"));
        }
        // Each mob is added after it is placed, and only mobs are added here, so the n-th mob sits
        // at x = 2n + 0.5. That gives 0.5, then 2.5, then 4.5, two blocks apart on the floor.
        for (Biome.SpawnListEntry entry : Biomes.field_76772_c.func_76747_a(EntityClassification.MONSTER)) {
            // The cast holds only while every monster entry of this biome creates a MobEntity. Any
            // other entity would throw ClassCastException.
            MobEntity mob = (MobEntity) entry.field_200702_b.func_200721_a(world);
            mob.func_70107_b(world.entities.size() * 2 + 0.5, 1, 0.5);
            world.func_217376_c(mob);
            mob.func_70071_h_();
            System.out.println("spawned and ticked " + mob.getClass().getSimpleName());
            if (mob instanceof FastZombie) {
                System.out.println("  movement speed " + mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            } else if (mob instanceof ReachySkeleton) {
                System.out.println("  follow range " + mob.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());
            }
        }
        blast(Entities.reachyCreeperEntityType);
        blast(Entities.webCreeperEntityType);
    }

    /**
     * Puts the target 3.5 blocks away, ticks until the creeper is gone or 100 ticks have run, then
     * reports. Broken blocks are 442 (441 floor blocks plus the chest) minus the stone and chest
     * still standing. For example, 430 stone left with the chest standing gives 442 - 430 - 1 =
     * 11. The removed flag is true once the creeper is not alive, which also covers zero health.
     */
    private static void blast(EntityType<? extends ReachyCreeper> type) {
        ReachyCreeper creeper = scene(type, 3.5);
        World world = creeper.field_70170_p;
        LivingEntity player = creeper.func_70638_az();
        int ticks = tickUntilGone(creeper);
        System.out.printf("%s, target 3.5 blocks away: exploded after %d ticks, removed %b; %d blocks broken; item stacks %s;"
                        + " %d fire, %d cobwebs; chest stands %b; player health %.1f, pushed (%.2f, %.2f, %.2f)%n",
                type.getRegistryName(), ticks, !creeper.func_70089_S(), 442 - count(world, Blocks.field_150348_b) - count(world, Blocks.field_150486_ae),
                stacks(world), count(world, Blocks.field_150480_ab), count(world, Blocks.field_196553_aF), count(world, Blocks.field_150486_ae) == 1,
                player.func_110143_aJ(), player.func_213322_ci().x, player.func_213322_ci().y, player.func_213322_ci().z);
    }

    /**
     * Lists the biome's monster entries in their given order, each as "name weight (min-max)", for
     * example "peculiar_mobs:fast_zombie 20 (1-3)". The tests compare against exactly this format.
     */
    static List<String> monsters(Biome biome) {
        List<String> entries = new ArrayList<>();
        for (Biome.SpawnListEntry entry : biome.func_76747_a(EntityClassification.MONSTER)) {
            entries.add(entry.field_200702_b.getRegistryName() + " " + entry.field_76292_a + " (" + entry.field_76301_c + "-" + entry.field_76299_d + ")");
        }
        return entries;
    }

    /**
     * Looks up the render factory registered for the type, builds a renderer from a new manager,
     * and asks it for the texture of a fresh entity. That entity is created in the world but never
     * added to it.
     */
    static <T extends Entity> ResourceLocation texture(EntityType<T> type, World world) {
        return RenderingRegistry.getRenderFactory(type).createRenderFor(new EntityRendererManager()).func_110775_a(type.func_200721_a(world));
    }

    /**
     * Turns a resource id into a classpath path by replacing the colon. For example,
     * peculiar_mobs:textures/entity/fast_zombie.png becomes
     * /assets/peculiar_mobs/textures/entity/fast_zombie.png.
     */
    static String path(ResourceLocation texture) {
        return "/assets/" + texture.toString().replace(':', '/');
    }

    // A 21 by 21 floor of stone at y = 0.
    static ServerWorld stoneFloor() {
        ServerWorld world = new ServerWorld();
        // x and z each run from -10 to 10 inclusive, 21 values each, so 441 blocks. That is the
        // FLOOR in the tests and the base of the 442 in blast.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                world.func_175656_a(new BlockPos(x, 0, z), Blocks.field_150348_b.func_176223_P());
            }
        }
        return world;
    }

    // A creeper of the type on the floor, a chest 2.5 blocks away, and a player as its target behind it.
    static ReachyCreeper scene(EntityType<? extends ReachyCreeper> type, double distance) {
        ServerWorld world = stoneFloor();
        ReachyCreeper creeper = type.func_200721_a(world);
        creeper.func_70107_b(0.5, 1, 0.5);
        world.func_217376_c(creeper);
        world.func_175656_a(new BlockPos(3, 1, 0), Blocks.field_150486_ae.func_176223_P());
        PlayerEntity player = new PlayerEntity(world);
        // The player is on the same row as the creeper, offset only in x. Its squared distance is
        // therefore distance squared: 3.5 gives 12.25.
        player.func_70107_b(0.5 + distance, 1, 0.5);
        world.func_217376_c(player);
        // The target is set directly, so no targeting goal is needed to find the player.
        creeper.func_70624_b(player);
        return creeper;
    }

    /**
     * Counts the ticks run before the creeper stopped being alive, capped at 100. So 100 means it
     * never went, and a creeper that is already gone gives 0.
     */
    static int tickUntilGone(ReachyCreeper creeper) {
        int ticks = 0;
        while (creeper.func_70089_S() && ticks < 100) {
            creeper.func_70071_h_();
            ticks++;
        }
        return ticks;
    }

    /**
     * Compares states by identity. This works only because each block hands out one default state
     * object. Blocks outside x and z -10..10 or y 0..2 are not counted.
     */
    static int count(World world, Block block) {
        int count = 0;
        for (int x = -10; x <= 10; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -10; z <= 10; z++) {
                    if (world.func_180495_p(new BlockPos(x, y, z)) == block.func_176223_P()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Collects the stack sizes of all item entities in the world, in the world's entity order. The
     * result is empty when nothing dropped.
     */
    static List<Integer> stacks(World world) {
        List<Integer> counts = new ArrayList<>();
        for (Entity entity : world.entities) {
            if (entity instanceof ItemEntity) {
                counts.add(((ItemEntity) entity).func_92059_d().func_190916_E());
            }
        }
        return counts;
    }
}
