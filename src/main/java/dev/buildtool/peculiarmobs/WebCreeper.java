/*
 * Creeper variant whose explosion is a BlockExplosion at its own position, always in DESTROY mode,
 * that returns one fixed block's default state as its random block and does not save block
 * entities.
 */
package dev.buildtool.peculiarmobs;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class WebCreeper extends ReachyCreeper {
    public WebCreeper(EntityType<? extends CreeperEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected Explosion createExplosion(Explosion.Mode mode) {
        // Strength doubles from 3.0 to 6.0 when func_225509_J__() is true.
        return new BlockExplosion(
                field_70170_p,
                this,
                func_226277_ct_(),
                func_226278_cu_(),
                func_226281_cx_(),
                func_225509_J__() ? 6.0F : 3.0F,
                true,
                mode
        ) {
            // Returns the same default state on every call, so the choice is never random.
            @Override
            protected BlockState randomBlock() {
                return Blocks.field_196553_aF.func_176223_P();
            }
        }.setSaveBlockEntities(false);
    }

    @Override
    protected Explosion.Mode explosionType() {
        return Explosion.Mode.DESTROY;
    }
}
