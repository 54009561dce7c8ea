// Stand-in for the game.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75100_b;
}
