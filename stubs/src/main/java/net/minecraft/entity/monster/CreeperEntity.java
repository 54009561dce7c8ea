// Stand-in for the game: it never explodes by itself.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.CreeperSwellGoal;
import net.minecraft.world.World;

public class CreeperEntity extends MobEntity {
    private int state = -1;
    private boolean ignited;
    private boolean powered;

    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Only the swell goal is added here; the game also registers swimming, fleeing, attacking,
        // wandering and targeting goals.
        field_70714_bg.func_75776_a(2, new CreeperSwellGoal(this));
    }

    public int func_70832_p() {
        return state;
    }

    public void func_70829_a(int state) {
        this.state = state;
    }

    public void func_146079_cb() {
        ignited = true;
    }

    public boolean func_146078_ca() {
        return ignited;
    }

    public boolean func_225509_J__() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
