// Stand-in for the game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = new EntityType<>(null, null, false, false, false, false, EntitySize.func_220311_c(0.25F, 0.25F));
    private final ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(TYPE, world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    /**
     * Compares blocks only; the game also requires equal tags and a combined count within the
     * maximum stack size.
     */
    public static boolean func_226532_a_(ItemStack a, ItemStack b) {
        return a.getBlock() == b.getBlock();
    }

    // Moves items from one stack into the other until it holds limit.
    public static ItemStack func_226533_a_(ItemStack into, ItemStack from, int limit) {
        int moved = Math.min(limit - into.func_190916_E(), from.func_190916_E());
        into.setCount(into.func_190916_E() + moved);
        from.setCount(from.func_190916_E() - moved);
        return into;
    }
}
