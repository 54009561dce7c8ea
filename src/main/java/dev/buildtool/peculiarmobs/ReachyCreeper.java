/*
 * A creeper that keeps its own fuse counter and explodes through BlockExplosion with fire on. Each
 * tick, func_70071_h_ adds func_70832_p() to the counter and at 30 calls explode, which asks Forge
 * whether blocks may break, builds the explosion with createExplosion, runs func_77278_a then
 * func_77279_a(true) and removes the creeper. func_184651_r swaps the stock CreeperSwellGoal for
 * one that also starts when a target is within 16.0 by func_70068_e, reaching the selector's goal
 * set through getPrimaryGoals.
 */
package dev.buildtool.peculiarmobs;

import java.lang.reflect.Field;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.CreeperSwellGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ReachyCreeper extends CreeperEntity {
    /**
     * Fuse counter kept by this class. Each tick adds func_70832_p(), floored at 0, and it
     * explodes at 30 on the server.
     */
    protected int timeSinceIgnited;

    public ReachyCreeper(EntityType<? extends CreeperEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public void func_70071_h_() {
        if (this.func_70089_S()) {
            // func_70829_a(1) is set before the state is read, so it counts on this same tick.
            if (this.func_146078_ca()) {
                this.func_70829_a(1);
            }
            int state = this.func_70832_p();
            // The sound plays only when a positive state meets a zero counter, not again while
            // counting 1, 2, 3.
            if (state > 0 && timeSinceIgnited == 0) {
                this.func_184185_a(SoundEvents.field_187572_ar, 1.0F, 0.5F);
            }
            this.timeSinceIgnited += state;
            if (this.timeSinceIgnited < 0)
                this.timeSinceIgnited = 0;
            int timeToExplode = 30;
            if (this.timeSinceIgnited >= timeToExplode) {
                this.timeSinceIgnited = timeToExplode;
                this.explode();
            }
        }

        // The parent's tick runs afterwards on every call, whether or not func_70089_S() held.
        super.func_70071_h_();
    }

    private void explode() {
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        // If mob griefing is denied the mode is NONE; otherwise it is explosionType(), which
        // subclasses may override.
        Explosion.Mode mode = ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this) ? this.explosionType() : Explosion.Mode.NONE;
        this.field_70729_aU = true;
        Explosion explosion = this.createExplosion(mode);
        // If the start event is cancelled, the creeper survives, no longer dead, with the counter at
        // 30, so a later tick tries again.
        if (ForgeEventFactory.onExplosionStart(this.field_70170_p, explosion)) {
            this.field_70729_aU = false;
            return;
        }
        // Blocks and entities are worked out first, then applied, then the creeper is removed with
        // func_70106_y.
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        this.func_70106_y();
    }

    protected Explosion.Mode explosionType() {
        return Explosion.Mode.BREAK;
    }

    protected Explosion createExplosion(Explosion.Mode mode) {
        // Size is 3, doubled to 6 when func_225509_J__() is true; fire is always on, so the fire
        // step of func_77279_a runs.
        float multiplier = this.func_225509_J__() ? 2.0F : 1.0F;
        return new BlockExplosion(this.field_70170_p, this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3.0F * multiplier, true, mode);
    }

    /**
     * Replaces the creeper swell goal to change swelling conditions
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        try {
            // Removes every CreeperSwellGoal at any priority before adding the replacement at
            // priority 2; if the reflective read throws, both steps are skipped and the original
            // goal stays.
            getPrimaryGoals().removeIf(goal -> goal.func_220772_j() instanceof CreeperSwellGoal);
            this.field_70714_bg.func_75776_a(2, new CreeperSwellGoal(this) {
                public boolean func_75250_a() {
                    return ReachyCreeper.this.func_70832_p() > 0 || (ReachyCreeper.this.func_70638_az() != null && ReachyCreeper.this.func_70068_e(ReachyCreeper.this.func_70638_az()) < 16.0D);
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the goal selector's goal set through reflection
     */
    protected Set<PrioritizedGoal> getPrimaryGoals() throws IllegalAccessException {
        // Relies on index 3 of getDeclaredFields() on the selector's runtime class being the goal
        // set; the set is returned as a live reference, so removeIf changes the selector itself.
        Field field = this.field_70714_bg.getClass().getDeclaredFields()[3];
        field.setAccessible(true);
        return (Set<PrioritizedGoal>) field.get(this.field_70714_bg);
    }
}
