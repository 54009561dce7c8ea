// Stand-in for the game.
package net.minecraft.util.math;

public class Vec3d {
    public final double x;
    public final double y;
    public final double z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(this.x + x, this.y + y, this.z + z);
    }
}
