// Stand-in for the game.
package net.minecraft.particles;

public enum ParticleTypes {
    field_197626_s, field_197627_t
}
