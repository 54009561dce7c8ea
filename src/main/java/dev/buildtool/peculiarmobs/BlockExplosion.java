/*
 * An Explosion subclass used in two calls: func_77278_a casts rays from the centre to collect
 * block positions into affectedBlockPositions, then damages and pushes nearby entities and records
 * player pushes in playerKnockbackMap. func_77279_a then plays the sound and particles, breaks the
 * collected blocks with merged loot drops on the server, and places randomBlock() on some
 * positions when fire is on. The second call breaks what the first collected, so they must run in
 * that order. Unless setSaveBlockEntities(false) is called, the ray pass skips positions holding a
 * tile entity.
 */
package dev.buildtool.peculiarmobs;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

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

public class BlockExplosion extends Explosion {
    /**
     * Own copies of the constructor arguments, read by the overridden methods below rather than
     * the parent's state.
     */
    protected final World world;
    protected final double x;
    protected final double y;
    protected final double z;
    protected final Mode mode;
    protected final float size;
    protected final boolean causesFire;
    /**
     * Filled by func_77278_a and by the seeding constructor, then shuffled and consumed by
     * func_77279_a; func_180343_e hands out this same list.
     */
    protected final List<BlockPos> affectedBlockPositions = new ArrayList<>();
    protected final Entity exploder;
    /**
     * Written only by func_77278_a, never cleared here; func_77277_b returns the live map.
     */
    protected final Map<PlayerEntity, Vec3d> playerKnockbackMap = new HashMap<>();
    protected final Vec3d position;
    /**
     * Starts as DamageSource.func_94539_a(this); func_199592_a can replace it before func_77278_a
     * applies damage with it.
     */
    protected DamageSource damageSource;
    /**
     * Set true by the constructor; while true, the ray pass leaves out any position whose block
     * state reports a tile entity.
     */
    protected boolean saveBlockEntities;

    /**
     * Defaults to no fire and Mode.DESTROY.
     */
    public BlockExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size) {
        this(worldIn, entityIn, x, y, z, size, false, Mode.DESTROY);
    }

    /**
     * Seeds the list with the given positions; a later func_77278_a appends its own hits after
     * them instead of replacing them.
     */
    public BlockExplosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Mode modeIn, List<BlockPos> affectedBlockPositionsIn) {
        this(worldIn, exploderIn, xIn, yIn, zIn, sizeIn, causesFireIn, modeIn);
        this.affectedBlockPositions.addAll(affectedBlockPositionsIn);
    }

    public BlockExplosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Mode modeIn) {
        super(worldIn, exploderIn, xIn, yIn, zIn, sizeIn, causesFireIn, modeIn);
        this.saveBlockEntities = true;
        this.world = worldIn;
        this.exploder = exploderIn;
        this.mode = modeIn;
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
        this.size = sizeIn;
        this.causesFire = causesFireIn;
        this.position = new Vec3d(this.x, this.y, this.z);
        this.damageSource = DamageSource.func_94539_a(this);
    }

    /**
     * Empties the collected positions, so a following func_77279_a neither breaks blocks nor
     * places fire unless func_77278_a runs again.
     */
    public void func_180342_d() {
        this.affectedBlockPositions.clear();
    }

    public DamageSource func_199591_b() {
        return this.damageSource;
    }

    public void func_199592_a(DamageSource damageSource) {
        this.damageSource = damageSource;
    }

    /**
     * Returns this so it can be chained onto the constructor; the flag is read when func_77278_a
     * runs.
     */
    public BlockExplosion setSaveBlockEntities(boolean saveBlockEntities) {
        this.saveBlockEntities = saveBlockEntities;
        return this;
    }

    public Vec3d getPosition() {
        return position;
    }

    @Override
    public void func_77278_a() {
        // A set because neighbouring rays often cross the same block; duplicates collapse before
        // joining affectedBlockPositions.
        Set<BlockPos> positions = new HashSet<>();

        for (int j = 0; j < 16; ++j) {
            for (int k = 0; k < 16; ++k) {
                for (int l = 0; l < 16; ++l) {
                    // Only cells on the surface of the 16x16x16 grid give directions, so 16^3 -
                    // 14^3 = 1352 rays are cast.
                    if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15) {
                        // Maps index 0..15 to -1..1, e.g. 0 -> -1 and 15 -> 1. A shell cell always
                        // has one coordinate at +/-1, so length is never zero.
                        double dirX = j / 15.0F * 2.0F - 1.0F;
                        double dirY = k / 15.0F * 2.0F - 1.0F;
                        double dirZ = l / 15.0F * 2.0F - 1.0F;
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX = dirX / length;
                        dirY = dirY / length;
                        dirZ = dirZ / length;
                        // Each ray starts with a random strength of 0.7 to 1.3 times size; for
                        // size 3 that is 2.1 to 3.9.
                        float strength = this.size * (0.7F + this.world.field_73012_v.nextFloat() * 0.6F);
                        double rayX = this.x;
                        double rayY = this.y;
                        double rayZ = this.z;

                        // Each step moves 0.3 blocks and costs 0.225 strength, so a ray of
                        // strength 3.0 through air takes 14 steps and reaches about 3.9 blocks
                        // out.
                        for (; strength > 0.0F; strength -= 0.22500001F) {
                            BlockPos blockpos = new BlockPos(rayX, rayY, rayZ);
                            BlockState blockstate = this.world.func_180495_p(blockpos);
                            IFluidState ifluidstate = this.world.func_204610_c(blockpos);
                            if (!blockstate.isAir(this.world, blockpos) || !ifluidstate.func_206888_e()) {
                                float resistance = Math.max(blockstate.getExplosionResistance(world, blockpos, this.exploder, this), ifluidstate.getExplosionResistance(this.world, blockpos, this.exploder, this));
                                if (this.exploder != null) {
                                    resistance = this.exploder.func_180428_a(this, this.world, blockpos, blockstate, ifluidstate, resistance);
                                }
                                // A non-air block or fluid costs extra: resistance 0 takes 0.09
                                // and resistance 6 takes 1.89.
                                strength -= (resistance + 0.3F) * 0.3F;
                            }
                            // A cell is collected only if the ray still has strength after paying
                            // for it, so air cells along the ray are collected too. When an
                            // exploder exists, its func_174816_a can veto the cell.
                            if (strength > 0.0F && (!saveBlockEntities || !blockstate.hasTileEntity()) && (exploder == null || this.exploder.func_174816_a(this, this.world, blockpos, blockstate, strength))) {
                                positions.add(blockpos);
                            }

                            rayX += dirX * 0.3F;
                            rayY += dirY * 0.3F;
                            rayZ += dirZ * 0.3F;
                        }
                    }
                }
            }
        }

        this.affectedBlockPositions.addAll(positions);
        // Entity reach is twice the size: size 3 gives radius 6 and a search box from floor(x - 7)
        // to floor(x + 7) on each axis.
        float radius = this.size * 2.0F;
        int minX = MathHelper.func_76128_c(this.x - radius - 1.0F);
        int maxX = MathHelper.func_76128_c(this.x + radius + 1.0F);
        int minY = MathHelper.func_76128_c(this.y - radius - 1.0F);
        int maxY = MathHelper.func_76128_c(this.y + radius + 1.0F);
        int minZ = MathHelper.func_76128_c(this.z - radius - 1.0F);
        int maxZ = MathHelper.func_76128_c(this.z + radius + 1.0F);
        List<Entity> entities = this.world.func_72839_b(this.exploder, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
        // The detonate event fires on the server only, with the same list the loop below walks.
        if (!world.field_72995_K)
            ForgeEventFactory.onExplosionDetonate(world, this, entities, radius);

        for (Entity entity : entities) {
            // Entities for which func_180427_aV() is true take neither damage nor push.
            if (!entity.func_180427_aV()) {
                // distanceRatio is 0 at the centre and 1 at the radius. Entities in the box corners
                // beyond 1 are skipped.
                double distanceRatio = MathHelper.func_76133_a(entity.func_195048_a(this.position)) / radius;
                if (distanceRatio <= 1.0D) {
                    double dx = entity.func_226277_ct_() - this.x;
                    double dy = entity.func_226280_cw_() - this.y;
                    double dz = entity.func_226281_cx_() - this.z;
                    double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                    // An entity exactly at the centre has no direction to normalise, so it is
                    // skipped.
                    if (distance != 0.0D) {
                        dx = dx / distance;
                        dy = dy / distance;
                        dz = dz / distance;
                        double exposure = func_222259_a(this.position, entity);
                        // Combines closeness with the exposure value from func_222259_a.
                        double impact = (1.0D - distanceRatio) * exposure;
                        // Damage is (impact^2 + impact) / 2 * 7 * radius + 1, truncated: with
                        // radius 6, impact 1 gives 43 and impact 0.5 gives 16.
                        entity.func_70097_a(this.func_199591_b(), (int) ((impact * impact + impact) / 2.0D * 7.0D * radius + 1.0D));
                        double knockback = impact;
                        if (entity instanceof LivingEntity) {
                            // Only living entities have their push scaled through
                            // ProtectionEnchantment. The player map below uses the unscaled impact.
                            knockback = ProtectionEnchantment.func_92092_a((LivingEntity) entity, impact);
                        }

                        // The push is added to the entity's current func_213322_ci() vector,
                        // pointing away from the centre.
                        entity.func_213317_d(entity.func_213322_ci().func_72441_c(dx * knockback, dy * knockback, dz * knockback));
                        if (entity instanceof PlayerEntity) {
                            PlayerEntity player = (PlayerEntity) entity;
                            // Players with func_175149_v() true, or with both func_184812_l_() and
                            // field_75100_b true, stay out of the map but were still pushed above.
                            if (!player.func_175149_v() && (!player.func_184812_l_() || !player.field_71075_bZ.field_75100_b)) {
                                this.playerKnockbackMap.put(player, new Vec3d(dx * impact, dy * impact, dz * impact));
                            }
                        }
                    }
                }
            }
        }

    }

    public Map<PlayerEntity, Vec3d> func_77277_b() {
        return this.playerKnockbackMap;
    }

    public List<BlockPos> func_180343_e() {
        return this.affectedBlockPositions;
    }

    @Override
    public void func_77279_a(boolean spawnParticles) {
        // The sound plays only where field_72995_K is true, at volume 4 and pitch 0.7 times 0.8 to
        // 1.2, so 0.56 to 0.84.
        if (this.world.field_72995_K) {
            this.world.func_184134_a(this.x, this.y, this.z, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F, (1.0F + (this.world.field_73012_v.nextFloat() - this.world.field_73012_v.nextFloat()) * 0.2F) * 0.7F, false);
        }

        boolean breaksBlocks = this.mode != Mode.NONE;
        if (spawnParticles) {
            // The first particle type needs size at least 2 and a mode other than NONE; any other
            // case uses the second.
            if (!(this.size < 2.0F) && breaksBlocks) {
                this.world.func_195594_a(ParticleTypes.field_197626_s, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
            } else {
                this.world.func_195594_a(ParticleTypes.field_197627_t, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
            }
        }

        if (breaksBlocks && !this.world.field_72995_K) {
            ObjectArrayList<Pair<ItemStack, BlockPos>> drops = new ObjectArrayList<>();
            // Shuffled in place with the world's random, so the order of breaking and drop merging
            // varies, and callers of func_180343_e see the new order.
            Collections.shuffle(this.affectedBlockPositions, this.world.field_73012_v);

            for (BlockPos blockpos : this.affectedBlockPositions) {
                BlockState blockstate = this.world.func_180495_p(blockpos);
                if (!blockstate.isAir(this.world, blockpos)) {
                    BlockPos immutablePos = blockpos.func_185334_h();
                    this.world.func_217381_Z().func_76320_a("explosion_blocks");
                    if (blockstate.canDropFromExplosion(this.world, blockpos, this) && this.world instanceof ServerWorld) {
                        // The tile entity is looked up only when the state says it has one;
                        // otherwise null goes into the loot context.
                        TileEntity tileentity = blockstate.hasTileEntity() ? this.world.func_175625_s(blockpos) : null;
                        LootContext.Builder lootContextBuilder = (new LootContext.Builder((ServerWorld) this.world)).func_216023_a(this.world.field_73012_v).func_216015_a(LootParameters.field_216286_f, blockpos).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, this.exploder);
                        // Only DESTROY mode passes the explosion size into the loot context.
                        if (this.mode == Mode.DESTROY) {
                            lootContextBuilder.func_216015_a(LootParameters.field_216290_j, this.size);
                        }

                        blockstate.func_215693_a(lootContextBuilder).forEach((stack) -> {
                            mergeDrop(drops, stack, immutablePos);
                        });
                    }

                    // Runs for every non-air block, whether or not it produced loot.
                    blockstate.onBlockExploded(this.world, blockpos, this);
                    this.world.func_217381_Z().func_76319_b();
                }
            }

            // Items spawn only after every block has been processed, one spawn per merged pair, at
            // the position of the block that first produced that pair.
            for (Pair<ItemStack, BlockPos> pair : drops) {
                Block.func_180635_a(this.world, pair.getSecond(), pair.getFirst());
            }
        }

        if (this.causesFire && !this.world.field_72995_K) {
            for (BlockPos pos : this.affectedBlockPositions) {
                // With fire, one in three affected positions that are now air, above a block passing
                // func_200015_d, get randomBlock(). This runs even in Mode.NONE, where only
                // positions that were already air qualify.
                if (this.world.func_201674_k().nextInt(3) == 0 && this.world.func_180495_p(pos).isAir(this.world, pos) && this.world.func_180495_p(pos.func_177977_b()).func_200015_d(this.world, pos.func_177977_b())) {
                    this.world.func_175656_a(pos, this.randomBlock());
                }
            }
        }

    }

    /**
     * Block state placed by the fire step; protected so a subclass can place something else.
     */
    protected BlockState randomBlock() {
        return Blocks.field_150480_ab.func_176223_P();
    }

    // Merges the stack into matching drops already collected, adding the rest as a new drop at pos
    private void mergeDrop(ObjectArrayList<Pair<ItemStack, BlockPos>> drops, ItemStack stack, BlockPos pos) {
        int count = drops.size();

        for (int j = 0; j < count; ++j) {
            Pair<ItemStack, BlockPos> pair = drops.get(j);
            ItemStack itemstack = pair.getFirst();
            // A matching earlier drop absorbs what it can through func_226533_a_ with 16, and the
            // pair keeps its original position.
            if (ItemEntity.func_226532_a_(itemstack, stack)) {
                ItemStack merged = ItemEntity.func_226533_a_(itemstack, stack, 16);
                drops.set(j, Pair.of(merged, pair.getSecond()));
                // Once func_190926_b() is true for the incoming stack, nothing is added; any
                // remainder falls through and becomes a new pair at pos.
                if (stack.func_190926_b()) {
                    return;
                }
            }
        }

        drops.add(Pair.of(stack, pos));
    }
}
