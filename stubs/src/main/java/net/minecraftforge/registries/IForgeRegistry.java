// Stand-in for the loader.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> extends Iterable<V> {
    void register(V value);
}
