/*
 * A ZombieEntity whose func_110147_ax runs the parent's attribute set-up first, then sets the base
 * of field_111263_d to 0.32 so that value replaces the parent's.
 */
package dev.buildtool.peculiarmobs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.world.World;

public class FastZombie extends ZombieEntity {
    public FastZombie(EntityType<? extends ZombieEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.32);
    }
}
