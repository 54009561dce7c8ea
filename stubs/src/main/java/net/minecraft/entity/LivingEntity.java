// Stand-in for the game.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    protected boolean field_70729_aU;
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private float health = 20;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_110147_ax();
    }

    /**
     * Registers only movement speed; the game also registers max health, armour and knockback
     * resistance.
     */
    protected void func_110147_ax() {
        registerAttribute(SharedMonsterAttributes.field_111263_d, 0.7);
    }

    protected void registerAttribute(IAttribute attribute, double baseValue) {
        attributes.put(attribute, new IAttributeInstance(baseValue));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No armour, invulnerability or death handling, unlike the game.
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0;
    }
}
