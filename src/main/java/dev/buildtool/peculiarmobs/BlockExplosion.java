package dev.buildtool.peculiarmobs;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootParameters;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Explosion that keeps its own copies of world, position, size, exploder and mode and handles
 * blocks and entities itself. While saveBlockEntities is true, blocks with tile entities are never
 * collected for removal.
 */
public class BlockExplosion extends Explosion {
    protected final World field_77287_j;
    protected final double field_77284_b;
    protected final double field_77285_c;
    protected final double field_77282_d;
    protected final Mode field_222260_b;
    protected final Float field_77280_f;
    protected final boolean causesFire;
    /**
     * Filled by func_77278_a, then removed and dropped by func_77279_a; func_180342_d empties it.
     */
    protected final List<BlockPos> field_77281_g = new ArrayList<>();
    protected final Entity field_77283_e;
    protected final Map<PlayerEntity, Vec3d> field_77288_k = new HashMap<>();
    protected final Vec3d position;
    protected DamageSource field_199593_j;
    protected boolean saveBlockEntities;

    public BlockExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size) {
        this(worldIn, entityIn, x, y, z, size, false, Mode.DESTROY);
    }

    public BlockExplosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Mode modeIn, List<BlockPos> affectedBlockPositionsIn) {
        this(worldIn, exploderIn, xIn, yIn, zIn, sizeIn, causesFireIn, modeIn);
        // Seeded positions are kept, and func_77278_a only adds to them.
        this.field_77281_g.addAll(affectedBlockPositionsIn);
    }

    public BlockExplosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Mode modeIn) {
        super(worldIn, exploderIn, xIn, yIn, zIn, sizeIn, causesFireIn, modeIn);
        // Every constructor ends up here, so blocks with tile entities are spared unless
        // setSaveBlockEntities(false) is called.
        this.saveBlockEntities = true;
        this.field_77287_j = worldIn;
        this.field_77283_e = exploderIn;
        this.field_222260_b = modeIn;
        this.field_77284_b = xIn;
        this.field_77285_c = yIn;
        this.field_77282_d = zIn;
        this.field_77280_f = sizeIn;
        this.causesFire = causesFireIn;
        this.position = new Vec3d(this.field_77284_b, this.field_77285_c, this.field_77282_d);
        this.field_199593_j = DamageSource.func_94539_a(this);
    }

    public void func_180342_d() {
        this.field_77281_g.clear();
    }

    public DamageSource func_199591_b() {
        return this.field_199593_j;
    }

    public void func_199592_a(DamageSource damageSource) {
        this.field_199593_j = damageSource;
    }

    public BlockExplosion setSaveBlockEntities(boolean b) {
        this.saveBlockEntities = b;
        return this;
    }

    public Vec3d getPosition() {
        return position;
    }

    @Override
    public void func_77278_a() {
        Set<BlockPos> set = new HashSet<>();

        // Rays are cast only from the outer shell of a 16x16x16 grid: 4096 - 14^3 = 1352
        // directions.
        for (int j = 0; j < 16; ++j) {
            for (int k = 0; k < 16; ++k) {
                for (int l = 0; l < 16; ++l) {
                    if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15) {
                        // Maps index 0..15 to -1..1, e.g. 0 -> -1 and 15 -> 1. A shell cell always
                        // has one coordinate at +/-1, so d3 is never zero.
                        double d0 = (float) j / 15.0F * 2.0F - 1.0F;
                        double d1 = (float) k / 15.0F * 2.0F - 1.0F;
                        double d2 = (float) l / 15.0F * 2.0F - 1.0F;
                        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                        d0 = d0 / d3;
                        d1 = d1 / d3;
                        d2 = d2 / d3;
                        // Each ray's strength is the size times a random 0.7 to 1.3, e.g. size 3
                        // gives 2.1 to 3.9.
                        float f = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
                        double d4 = this.field_77284_b;
                        double d6 = this.field_77285_c;
                        double d8 = this.field_77282_d;

                        // Each 0.3-block step costs 0.225. Strength 3 through pure air takes 14
                        // steps, reaching about 4 blocks out.
                        for (; f > 0.0F; f -= 0.22500001F) {
                            BlockPos blockpos = new BlockPos(d4, d6, d8);
                            BlockState blockstate = this.field_77287_j.func_180495_p(blockpos);
                            IFluidState ifluidstate = this.field_77287_j.func_204610_c(blockpos);
                            // Air with no fluid adds no extra cost.
                            if (!blockstate.isAir(this.field_77287_j, blockpos) || !ifluidstate.func_206888_e()) {
                                float f2 = Math.max(blockstate.getExplosionResistance(field_77287_j, blockpos, this.field_77283_e, this), ifluidstate.getExplosionResistance(this.field_77287_j, blockpos, this.field_77283_e, this));
                                if (this.field_77283_e != null) {
                                    f2 = this.field_77283_e.func_180428_a(this, this.field_77287_j, blockpos, blockstate, ifluidstate, f2);
                                }
                                // A solid block or fluid costs (resistance + 0.3) * 0.3 more, so
                                // resistant blocks stop the ray early.
                                f -= (f2 + 0.3F) * 0.3F;
                            }
                            // A block is taken only if the ray still has strength after paying for
                            // it. The exploder may veto it. The set drops positions reached by
                            // more than one ray, air included.
                            if (f > 0.0F && (!saveBlockEntities || !blockstate.hasTileEntity()) && (field_77283_e == null || this.field_77283_e.func_174816_a(this, this.field_77287_j, blockpos, blockstate, f))) {
                                set.add(blockpos);
                            }

                            d4 += d0 * (double) 0.3F;
                            d6 += d1 * (double) 0.3F;
                            d8 += d2 * (double) 0.3F;
                        }
                    }
                }
            }
        }

        this.field_77281_g.addAll(set);
        // Entities are affected out to twice the size. The box is padded one more block, e.g. size
        // 3 gives radius 6.
        float f3 = this.field_77280_f * 2.0F;
        int k1 = MathHelper.func_76128_c(this.field_77284_b - (double) f3 - (double) 1.0F);
        int l1 = MathHelper.func_76128_c(this.field_77284_b + (double) f3 + (double) 1.0F);
        int i2 = MathHelper.func_76128_c(this.field_77285_c - (double) f3 - (double) 1.0F);
        int i1 = MathHelper.func_76128_c(this.field_77285_c + (double) f3 + (double) 1.0F);
        int j2 = MathHelper.func_76128_c(this.field_77282_d - (double) f3 - (double) 1.0F);
        int j1 = MathHelper.func_76128_c(this.field_77282_d + (double) f3 + (double) 1.0F);
        List<Entity> list = this.field_77287_j.func_72839_b(this.field_77283_e, new AxisAlignedBB(k1, i2, j2, l1, i1, j1));
        // Server only. Listeners get the entity list before any damage is dealt.
        if (!field_77287_j.field_72995_K)
            ForgeEventFactory.onExplosionDetonate(field_77287_j, this, list, f3);
        Vec3d vec3d = new Vec3d(this.field_77284_b, this.field_77285_c, this.field_77282_d);

        for (Entity entity : list) {
            if (!entity.func_180427_aV()) {
                // d12 is 0 at the centre and 1 at the radius. Entities in the box corners beyond 1
                // are skipped.
                double d12 = MathHelper.func_76133_a(entity.func_195048_a(vec3d)) / f3;
                if (d12 <= 1.0D) {
                    double d5 = entity.func_226277_ct_() - this.field_77284_b;
                    double d7 = entity.func_226280_cw_() - this.field_77285_c;
                    double d9 = entity.func_226281_cx_() - this.field_77282_d;
                    double d13 = MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);
                    // An entity exactly at the centre has no direction, so it gets neither damage
                    // nor push.
                    if (d13 != 0.0D) {
                        d5 = d5 / d13;
                        d7 = d7 / d13;
                        d9 = d9 / d13;
                        double d14 = func_222259_a(vec3d, entity);
                        double d10 = (1.0D - d12) * d14;
                        // Damage is (i^2 + i) / 2 * 7 * radius + 1, where i is the impact. With
                        // radius 6, impact 1 gives 43 and impact 0.5 gives 16.
                        entity.func_70097_a(this.func_199591_b(), (int) ((d10 * d10 + d10) / 2.0D * 7.0D * f3 + 1.0D));
                        double d11 = d10;
                        if (entity instanceof LivingEntity) {
                            // Only living entities have their push scaled through
                            // ProtectionEnchantment. The player map below uses the unscaled d10.
                            d11 = ProtectionEnchantment.func_92092_a((LivingEntity) entity, d10);
                        }

                        entity.func_213317_d(entity.func_213322_ci().func_72441_c(d5 * d11, d7 * d11, d9 * d11));
                        if (entity instanceof PlayerEntity) {
                            PlayerEntity playerentity = (PlayerEntity) entity;
                            // Players failing these flag checks get no map entry, but their
                            // velocity was still changed above.
                            if (!playerentity.func_175149_v() && (!playerentity.func_184812_l_() || !playerentity.field_71075_bZ.field_75100_b)) {
                                this.field_77288_k.put(playerentity, new Vec3d(d5 * d10, d7 * d10, d9 * d10));
                            }
                        }
                    }
                }
            }
        }

    }

    public Map<PlayerEntity, Vec3d> func_77277_b() {
        return this.field_77288_k;
    }

    public List<BlockPos> func_180343_e() {
        return this.field_77281_g;
    }

    @Override
    public void func_77279_a(boolean spawnParticles) {
        if (this.field_77287_j.field_72995_K) {
            // The sound plays only on the client.
            this.field_77287_j.func_184134_a(this.field_77284_b, this.field_77285_c, this.field_77282_d, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F, (1.0F + (this.field_77287_j.field_73012_v.nextFloat() - this.field_77287_j.field_73012_v.nextFloat()) * 0.2F) * 0.7F, false);
        }

        boolean flag = this.field_222260_b != Mode.NONE;
        if (spawnParticles) {
            // The first particle type needs both size >= 2 and a mode other than NONE.
            if (!(this.field_77280_f < 2.0F) && flag) {
                this.field_77287_j.func_195594_a(ParticleTypes.field_197626_s, this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D);
            } else {
                this.field_77287_j.func_195594_a(ParticleTypes.field_197627_t, this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D);
            }
        }

        // Blocks are removed only on the server and never in Mode.NONE.
        if (flag && !this.field_77287_j.field_72995_K) {
            ObjectArrayList<Pair<ItemStack, BlockPos>> objectarraylist = new ObjectArrayList<>();
            // Shuffled with the world random, so block order, and with it drop merging, varies per
            // blast.
            Collections.shuffle(this.field_77281_g, this.field_77287_j.field_73012_v);

            for (BlockPos blockpos : this.field_77281_g) {
                BlockState blockstate = this.field_77287_j.func_180495_p(blockpos);
                if (!blockstate.isAir(this.field_77287_j, blockpos)) {
                    BlockPos blockpos1 = blockpos.func_185334_h();
                    // The profiler section is opened and closed only on the non-air path, so the
                    // two calls must stay paired.
                    this.field_77287_j.func_217381_Z().func_76320_a("explosion_blocks");
                    if (blockstate.canDropFromExplosion(this.field_77287_j, blockpos, this) && this.field_77287_j instanceof ServerWorld) {
                        TileEntity tileentity = blockstate.hasTileEntity() ? this.field_77287_j.func_175625_s(blockpos) : null;
                        LootContext.Builder lootcontext$builder = (new LootContext.Builder((ServerWorld) this.field_77287_j)).func_216023_a(this.field_77287_j.field_73012_v).func_216015_a(LootParameters.field_216286_f, blockpos).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, this.field_77283_e);
                        if (this.field_222260_b == Mode.DESTROY) {
                            // The size is added as a loot parameter only in DESTROY mode.
                            lootcontext$builder.func_216015_a(LootParameters.field_216290_j, this.field_77280_f);
                        }

                        // Drops are merged into the list instead of spawned, so equal items end up
                        // as fewer entities.
                        blockstate.func_215693_a(lootcontext$builder).forEach((stack) -> {
                            func_229976_a_(objectarraylist, stack, blockpos1);
                        });
                    }

                    // Removal comes after loot generation, because the loot reads the block state
                    // and tile entity.
                    blockstate.onBlockExploded(this.field_77287_j, blockpos, this);
                    this.field_77287_j.func_217381_Z().func_76319_b();
                }
            }

            ObjectListIterator<Pair<ItemStack, BlockPos>> iterator = objectarraylist.iterator();

            while (iterator.hasNext()) {
                Pair<ItemStack, BlockPos> pair = iterator.next();
                // Drops spawn only after every block is handled.
                Block.func_180635_a(this.field_77287_j, pair.getSecond(), pair.getFirst());
            }
        }

        if (this.causesFire && !this.field_77287_j.field_72995_K) {
            for (BlockPos blockpos2 : this.field_77281_g) {
                // With fire, one in three affected positions that are now air, above a block passing
                // func_200015_d, get randomBlock(). This runs even in Mode.NONE, where only
                // positions that were already air qualify.
                if (this.field_77287_j.func_201674_k().nextInt(3) == 0 && this.field_77287_j.func_180495_p(blockpos2).isAir(this.field_77287_j, blockpos2) && this.field_77287_j.func_180495_p(blockpos2.func_177977_b()).func_200015_d(this.field_77287_j, blockpos2.func_177977_b())) {
                    this.field_77287_j.func_175656_a(blockpos2, this.randomBlock());
                }
            }
        }

    }

    /**
     * Block placed by the final pass of func_77279_a. Subclasses may override it.
     */
    protected BlockState randomBlock() {
        return Blocks.field_150480_ab.func_176223_P();
    }

    // Merges the stack into matching drops already collected, adding the rest as a new drop at pos
    private void func_229976_a_(ObjectArrayList<Pair<ItemStack, BlockPos>> drops, ItemStack stack, BlockPos pos) {
        // The size is taken first, so only earlier drops are scanned.
        int i = drops.size();

        for (int j = 0; j < i; ++j) {
            Pair<ItemStack, BlockPos> pair = drops.get(j);
            ItemStack itemstack = pair.getFirst();
            if (ItemEntity.func_226532_a_(itemstack, stack)) {
                ItemStack itemstack1 = ItemEntity.func_226533_a_(itemstack, stack, 16);
                drops.set(j, Pair.of(itemstack1, pair.getSecond()));
                // Once the stack is fully absorbed nothing is added. Any remainder becomes a new
                // entry at pos.
                if (stack.func_190926_b()) {
                    return;
                }
            }
        }

        drops.add(Pair.of(stack, pos));
    }
}
