// Stand-in for the game.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    /**
     * No names, defaults or ranges, unlike the game.
     */
    public static final IAttribute field_111265_b = new IAttribute() {
    };
    public static final IAttribute field_111263_d = new IAttribute() {
    };
}
