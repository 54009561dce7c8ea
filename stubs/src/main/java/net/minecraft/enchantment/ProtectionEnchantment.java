// Stand-in for the game: there is no armour.
package net.minecraft.enchantment;

import net.minecraft.entity.LivingEntity;

public class ProtectionEnchantment {
    public static double func_92092_a(LivingEntity entity, double knockback) {
        return knockback;
    }
}
