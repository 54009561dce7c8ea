// Stand-in for the game.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public abstract class Explosion {
    /**
     * Ignores every argument, unlike the game, which keeps the position, size, fire flag and mode
     * for the detonation.
     */
    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Mode mode) {
    }

    public abstract void func_77278_a();

    public abstract void func_77279_a(boolean spawnParticles);

    // The share of the lines from points up the entity's middle to the centre that meet no solid block.
    public static float func_222259_a(Vec3d centre, Entity entity) {
        World world = entity.field_70170_p;
        int clear = 0;
        for (int i = 0; i <= 4; i++) {
            Vec3d from = new Vec3d(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.getHeight() * i / 4, entity.func_226281_cx_());
            boolean blocked = false;
            for (double t = 0; t <= 1 && !blocked; t += 0.05) {
                BlockPos pos = new BlockPos(from.x + (centre.x - from.x) * t, from.y + (centre.y - from.y) * t, from.z + (centre.z - from.z) * t);
                blocked = world.func_180495_p(pos).func_200015_d(world, pos);
            }
            clear += blocked ? 0 : 1;
        }
        return clear / 5.0F;
    }

    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
