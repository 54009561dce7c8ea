/*
 * JUnit tests for the mod's registration, biome spawns, textures, attributes and creeper
 * explosions. They build on Example's loading and scene helpers, so the mod is loaded once,
 * through Example.ENTITY_TYPES, for the whole class. A static listener on the forge bus cancels
 * explosion start events while cancelStart is true. Each test makes its own world, so every block
 * count is taken against a fresh 441-block floor.
 */
package dev.buildtool.peculiarmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.CreeperSwellGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class PeculiarMobsTest {
    private static final Iterable<EntityType<?>> TYPES = Example.ENTITY_TYPES;
    /**
     * This is 21 × 21, the stone laid by Example.stoneFloor. A count below it means a blast broke
     * stone.
     */
    private static final int FLOOR = 441;
    private static boolean cancelStart;

    static {
        // The flag is read on each event, not when the listener is added, so changing cancelStart
        // affects the next explosion start.
        MinecraftForge.EVENT_BUS.addListener((ExplosionEvent.Start event) -> event.setCanceled(cancelStart));
    }

    /**
     * Order matters: the registry must yield the four types in exactly this order, and each must
     * create an instance of its own class.
     */
    @Test
    void registersFourTypesEachMakingItsOwnMob() {
        List<String> made = new ArrayList<>();
        for (EntityType<?> type : TYPES) {
            made.add(type.getRegistryName() + " " + type.func_200721_a(new ServerWorld()).getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("peculiar_mobs:fast_zombie FastZombie", "peculiar_mobs:reachy_creeper ReachyCreeper",
                "peculiar_mobs:reachy_skeleton ReachySkeleton", "peculiar_mobs:web_creeper WebCreeper"), made);
    }

    /**
     * The six listed biomes must have no monster entries at all. Every other registered biome must
     * list all four mobs, with these weights and group sizes, in this order.
     */
    @Test
    void everyBiomeButTheSixSkippedGetsTheFourMonsters() {
        List<Biome> skipped = Arrays.asList(Biomes.field_76778_j, Biomes.field_76779_k, Biomes.field_201936_P,
                Biomes.field_201937_Q, Biomes.field_201938_R, Biomes.field_201939_S);
        for (Biome biome : ForgeRegistries.BIOMES) {
            assertEquals(skipped.contains(biome) ? Collections.emptyList() : Arrays.asList("peculiar_mobs:fast_zombie 20 (1-3)",
                    "peculiar_mobs:reachy_creeper 10 (1-1)", "peculiar_mobs:reachy_skeleton 20 (1-2)", "peculiar_mobs:web_creeper 10 (1-2)"),
                    Example.monsters(biome));
        }
    }

    @Test
    void eachTypeRendersWithItsOwnTextureFromTheJar() {
        List<String> textures = new ArrayList<>();
        for (EntityType<?> type : TYPES) {
            ResourceLocation texture = Example.texture(type, new ServerWorld());
            // The texture id is the failure message, so a missing file is named in the report.
            assertNotNull(getClass().getResource(Example.path(texture)), texture.toString());
            textures.add(texture.toString().replace("peculiar_mobs:textures/entity/", ""));
        }
        assertEquals(Arrays.asList("fast_zombie.png", "creeper2.png", "skeleton2.png", "web_creeper.png"), textures);
    }

    /**
     * assertEquals on doubles is exact here, with no tolerance, so the base value must be 0.32
     * itself.
     */
    @Test
    void fastZombieMovesAt032() {
        assertEquals(0.32, Entities.fastZombieEntityType.func_200721_a(new ServerWorld())
                .func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
    }

    /**
     * MobEntity registers a follow-range base of 16, so 32 shows the mob raises it.
     */
    @Test
    void reachySkeletonFollowsFrom32Blocks() {
        assertEquals(32, Entities.reachySkeletonEntityType.func_200721_a(new ServerWorld())
                .func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());
    }

    @Test
    void reachyCreeperSwellsFromFourBlocksAndBlastsOnceAfterItsOwnFuse() throws IllegalAccessException {
        ReachyCreeper creeper = Example.scene(Entities.reachyCreeperEntityType, 5);
        World world = creeper.field_70170_p;
        LivingEntity player = creeper.func_70638_az();
        // Exactly one goal is registered, and it is not the stock swell goal, which starts only
        // within 9 squared blocks (3 blocks).
        assertEquals(1, creeper.getPrimaryGoals().size());
        assertNotEquals(CreeperSwellGoal.class, creeper.getPrimaryGoals().iterator().next().func_220772_j().getClass());
        // At 5 blocks (25 squared) nothing sets the creeper off within the 100-tick cap.
        assertEquals(100, Example.tickUntilGone(creeper));
        // Moving the player to x 4 puts it 3.5 blocks from the creeper, 12.25 squared. That is
        // beyond the stock goal's 9 but within the four blocks in the test name.
        player.func_70107_b(4, 1, 0.5);
        assertEquals(31, Example.tickUntilGone(creeper));
        assertTrue(Example.count(world, Blocks.field_150348_b) < FLOOR);
        assertEquals(1, Example.count(world, Blocks.field_150486_ae));
        assertTrue(Example.count(world, Blocks.field_150480_ab) > 0);
        // The player started at full health, 20, and should be pushed toward +x, away from the
        // creeper at x 0.5.
        assertTrue(player.func_110143_aJ() < 20 && player.func_213322_ci().x > 0);

        // On the client the fuse runs out without a blast.
        creeper = Entities.reachyCreeperEntityType.func_200721_a(new World(true) {
        });
        // This creeper is never added to the world and has no target, so only the state set by
        // this call drives the 100 ticks.
        creeper.func_146079_cb();
        assertEquals(100, Example.tickUntilGone(creeper));

        // An explosion made without fire sets none.
        world = Example.stoneFloor();
        Explosion fireless = new BlockExplosion(world, null, 0.5, 1, 0.5, 3);
        fireless.func_77278_a();
        fireless.func_77279_a(false);
        assertEquals(0, Example.count(world, Blocks.field_150480_ab));
    }

    @Test
    void webCreeperDestroysTheChestAndLaysCobwebsWhereFireWouldBe() {
        // This is the same 3.5-block scene Example.blast uses. There the plain creeper left the
        // chest standing; this one must remove it and leave cobwebs, with no fire.
        ReachyCreeper creeper = Example.scene(Entities.webCreeperEntityType, 3.5);
        World world = creeper.field_70170_p;
        assertEquals(31, Example.tickUntilGone(creeper));
        assertEquals(0, Example.count(world, Blocks.field_150486_ae));
        assertTrue(Example.count(world, Blocks.field_196553_aF) > 0);
        assertEquals(0, Example.count(world, Blocks.field_150480_ab));
    }

    @Test
    void withoutMobGriefingOrWithACancelledStartNoBlockBreaks() {
        ReachyCreeper creeper = Example.scene(Entities.reachyCreeperEntityType, 3.5);
        creeper.field_70170_p.mobGriefing = false;
        // Without mob griefing the blast still comes on tick 31 and still hurts the player, but no
        // stone breaks and nothing drops.
        assertEquals(31, Example.tickUntilGone(creeper));
        assertEquals(FLOOR, Example.count(creeper.field_70170_p, Blocks.field_150348_b));
        assertEquals(Collections.emptyList(), Example.stacks(creeper.field_70170_p));
        assertTrue(creeper.func_70638_az().func_110143_aJ() < 20);

        creeper = Example.scene(Entities.reachyCreeperEntityType, 3.5);
        cancelStart = true;
        try {
            // With the start event cancelled, the creeper outlasts the 100-tick cap, breaks
            // nothing and deals no damage.
            assertEquals(100, Example.tickUntilGone(creeper));
        } finally {
            // The flag is reset even when the assertion fails. Otherwise the static listener would
            // cancel explosions in every later test.
            cancelStart = false;
        }
        assertEquals(FLOOR, Example.count(creeper.field_70170_p, Blocks.field_150348_b));
        assertEquals(20, creeper.func_70638_az().func_110143_aJ());
        // The creeper stays, and tries again on the next tick.
        assertEquals(1, Example.tickUntilGone(creeper));
    }

    @Test
    void poweredBlastsAreTwiceAsLarge() {
        // Both creeper types are tested, each unpowered and then powered.
        for (EntityType<? extends ReachyCreeper> type : Arrays.asList(Entities.reachyCreeperEntityType, Entities.webCreeperEntityType)) {
            for (boolean powered : new boolean[]{false, true}) {
                // The target is 7 blocks away (49 squared). Only the powered blast should reach
                // it. func_77278_a alone is enough for the damage check.
                ReachyCreeper creeper = Example.scene(type, 7);
                creeper.setPowered(powered);
                creeper.createExplosion(Explosion.Mode.BREAK).func_77278_a();
                assertEquals(powered, creeper.func_70638_az().func_110143_aJ() < 20, type.getRegistryName() + " powered " + powered);
            }
        }
    }

    @Test
    void dropsMergeIntoStacksOfAtMostSixteen() {
        ServerWorld world = new ServerWorld();
        // Builds a 3×3×3 cube of stone with its centre left as air. Here i % 3 - 1 gives x, i / 9
        // gives y, and i / 3 % 3 - 1 gives z. For example, i = 13 gives (0, 1, 0), the hole the
        // creeper sits in, which leaves 26 stones that can break.
        for (int i = 0; i < 27; i++) {
            world.func_175656_a(new BlockPos(i % 3 - 1, i / 9, i / 3 % 3 - 1), (i == 13 ? Blocks.field_150350_a : Blocks.field_150348_b).func_176223_P());
        }
        ReachyCreeper creeper = Entities.reachyCreeperEntityType.func_200721_a(world);
        creeper.func_70107_b(0.5, 1.5, 0.5);
        Explosion explosion = creeper.createExplosion(Explosion.Mode.BREAK);
        explosion.func_77278_a();
        explosion.func_77279_a(false);
        List<Integer> stacks = Example.stacks(world);
        assertTrue(stacks.size() > 1);
        // The item total must equal the number of stones broken, counted as 26 minus the stone
        // left.
        assertEquals(26 - Example.count(world, Blocks.field_150348_b), stacks.stream().mapToInt(Integer::intValue).sum());
        assertTrue(stacks.stream().allMatch(count -> count <= 16));
        // Stacks are capped at 16 and at most one may fall short. So 20 items must come as 16 and
        // 4, never as 10 and 10.
        assertTrue(stacks.stream().filter(count -> count < 16).count() <= 1);
    }

    @Test
    void playersInCreativeFlightOrSpectatingGetNoKnockbackEntry() {
        // The target is 3 blocks along +x. The extra players are each 3 blocks away, along -x, +z
        // and -z.
        ReachyCreeper creeper = Example.scene(Entities.reachyCreeperEntityType, 3);
        World world = creeper.field_70170_p;
        PlayerEntity creative = player(world, -2.5, 0.5);
        creative.creative = true;
        PlayerEntity flying = player(world, 0.5, 3.5);
        flying.creative = true;
        flying.field_71075_bZ.field_75100_b = true;
        player(world, 0.5, -2.5).spectator = true;
        BlockExplosion explosion = (BlockExplosion) creeper.createExplosion(Explosion.Mode.BREAK);
        explosion.func_77278_a();
        // Only the target and the plain creative player get entries. The flying creative player
        // and the spectator get none, yet the flying one must still be moved along z.
        assertEquals(new HashSet<>(Arrays.asList(creeper.func_70638_az(), creative)), explosion.func_77277_b().keySet());
        assertNotEquals(0, flying.func_213322_ci().z);
    }

    private static PlayerEntity player(World world, double x, double z) {
        PlayerEntity player = new PlayerEntity(world);
        player.func_70107_b(x, 1, z);
        world.func_217376_c(player);
        return player;
    }
}
