// Stand-in for the game.
package net.minecraft.world.storage.loot;

public class LootParameter<T> {
}
