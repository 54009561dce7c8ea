// Stand-in for the game.
package net.minecraft.entity;

public class EntitySize {
    final float height;

    /**
     * Width is dropped, which the game keeps.
     */
    private EntitySize(float width, float height) {
        this.height = height;
    }

    public static EntitySize func_220311_c(float width, float height) {
        return new EntitySize(width, height);
    }
}
