/*
 * Registers a renderer for each of the four custom entity types during client setup. Each renderer
 * is a vanilla renderer subclass whose func_110775_a returns one fixed texture from this mod's
 * namespace, whatever the entity. It reads the EntityType fields that Entities.register fills, so
 * those registry events must have run before this event.
 */
package dev.buildtool.peculiarmobs;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribes on the mod bus and only on the client dist, so these renderer classes are not loaded
 * on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(Entities.fastZombieEntityType,
                (manager) -> new ZombieRenderer(manager) {
                    // Built once per renderer instance rather than on every func_110775_a call.
                    final ResourceLocation texture = new ResourceLocation(PeculiarMobs.ID, "textures/entity/fast_zombie.png");

                    @Override
                    public ResourceLocation func_110775_a(ZombieEntity entity) {
                        return texture;
                    }
                });
        // Both creeper types share CreeperRenderer and differ only in texture.
        RenderingRegistry.registerEntityRenderingHandler(Entities.reachyCreeperEntityType,
                (manager) -> new CreeperRenderer(manager) {
                    final ResourceLocation texture = new ResourceLocation(PeculiarMobs.ID, "textures/entity/creeper2.png");

                    @Override
                    public ResourceLocation func_110775_a(CreeperEntity entity) {
                        return texture;
                    }
                });
        RenderingRegistry.registerEntityRenderingHandler(Entities.reachySkeletonEntityType,
                (manager) -> new SkeletonRenderer(manager) {
                    final ResourceLocation texture = new ResourceLocation(PeculiarMobs.ID, "textures/entity/skeleton2.png");

                    @Override
                    public ResourceLocation func_110775_a(AbstractSkeletonEntity entity) {
                        return texture;
                    }
                });
        RenderingRegistry.registerEntityRenderingHandler(Entities.webCreeperEntityType,
                (manager) -> new CreeperRenderer(manager) {
                    final ResourceLocation texture = new ResourceLocation(PeculiarMobs.ID, "textures/entity/web_creeper.png");

                    @Override
                    public ResourceLocation func_110775_a(CreeperEntity entity) {
                        return texture;
                    }
                });
    }
}
