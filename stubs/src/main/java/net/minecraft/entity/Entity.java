// Stand-in for the game.
package net.minecraft.entity;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.IFluidState;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;
    private Vec3d motion = new Vec3d(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    /**
     * Only stores the coordinates; the game also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public double func_226280_cw_() {
        return y + getHeight() * 0.85F;
    }

    public float getHeight() {
        return type.size.height;
    }

    public double func_195048_a(Vec3d vec) {
        return (x - vec.x) * (x - vec.x) + (y - vec.y) * (y - vec.y) + (z - vec.z) * (z - vec.z);
    }

    public double func_70068_e(Entity entity) {
        return func_195048_a(new Vec3d(entity.x, entity.y, entity.z));
    }

    /**
     * Empty here, so a plain entity's tick does nothing. The game's base tick updates fire, air
     * and more.
     */
    public void func_70071_h_() {
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_70106_y() {
        removed = true;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public Vec3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vec3d motion) {
        this.motion = motion;
    }

    /**
     * Silent in this stub; the game plays the sound.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public float func_180428_a(Explosion explosion, World world, BlockPos pos, BlockState block, IFluidState fluid, float resistance) {
        return resistance;
    }

    public boolean func_174816_a(Explosion explosion, World world, BlockPos pos, BlockState block, float power) {
        return true;
    }

    public boolean func_180427_aV() {
        return false;
    }
}
