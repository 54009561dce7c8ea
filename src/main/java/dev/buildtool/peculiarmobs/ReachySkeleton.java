/*
 * Skeleton variant that keeps the parent's attribute setup and then sets one attribute's base
 * value to 32.
 */
package dev.buildtool.peculiarmobs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.world.World;

public class ReachySkeleton extends SkeletonEntity {
    public ReachySkeleton(EntityType<? extends SkeletonEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Runs after the parent call, so 32 replaces the parent's base value.
        func_110148_a(SharedMonsterAttributes.field_111265_b)
                .func_111128_a(32);
    }
}
