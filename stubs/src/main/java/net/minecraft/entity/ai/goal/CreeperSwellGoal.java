// Stand-in for the game.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.CreeperEntity;

public class CreeperSwellGoal extends Goal {
    private final CreeperEntity creeper;

    public CreeperSwellGoal(CreeperEntity creeper) {
        this.creeper = creeper;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = creeper.func_70638_az();
        return creeper.func_70832_p() > 0 || target != null && creeper.func_70068_e(target) < 9.0D;
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = creeper.func_70638_az();
        // Skips the line-of-sight check the game makes before swelling.
        creeper.func_70829_a(target != null && target.func_70089_S() && creeper.func_70068_e(target) <= 49.0D ? 1 : -1);
    }
}
