// Stand-in for the game.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187572_ar = new SoundEvent();
    public static final SoundEvent field_187539_bB = new SoundEvent();
}
