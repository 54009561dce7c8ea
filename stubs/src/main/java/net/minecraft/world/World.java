// Stand-in for the game: blocks and entities, no fluids.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.profiler.IProfiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    public final Random field_73012_v = new Random();
    public final boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    public boolean mobGriefing = true;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final IProfiler profiler = new IProfiler() {
    };

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        // Always stores and returns true; the game rejects positions outside the world.
        blocks.put(pos, state);
        return true;
    }

    public IFluidState func_204610_c(BlockPos pos) {
        return IFluidState.EMPTY;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        // Gives a new object on each call; the game returns the stored one.
        return func_180495_p(pos).hasTileEntity() ? new TileEntity() : null;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Tests the entity's position, not bounding-box overlap as in the game.
            if (entity != except && box.minX <= entity.func_226277_ct_() && entity.func_226277_ct_() <= box.maxX
                    && box.minY <= entity.func_226278_cu_() && entity.func_226278_cu_() <= box.maxY
                    && box.minZ <= entity.func_226281_cx_() && entity.func_226281_cx_() <= box.maxZ) {
                found.add(entity);
            }
        }
        return found;
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public Random func_201674_k() {
        return field_73012_v;
    }

    public IProfiler func_217381_Z() {
        return profiler;
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_195594_a(ParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
