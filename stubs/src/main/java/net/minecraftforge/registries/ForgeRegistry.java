// Stand-in for the loader.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final List<V> values = new ArrayList<>();

    @Override
    public void register(V value) {
        // Needs no registry name, unlike Forge.
        values.add(value);
    }

    @Override
    public Iterator<V> iterator() {
        return values.iterator();
    }
}
