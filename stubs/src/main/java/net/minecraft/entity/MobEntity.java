// Stand-in for the game.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        func_184651_r();
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111265_b, 16);
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        this.attackTarget = target;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs goals in client worlds too; the game runs them only server-side.
        field_70714_bg.func_75774_a();
    }
}
