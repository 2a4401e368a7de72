// Stand-in for the game's class net.minecraft.core.Registry: values found by their ids, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> implements Iterable<T> {
    private final Map<String, T> byId = new LinkedHashMap<>();

    public <V extends T> V register(String id, V value) {
        byId.put(id, value);
        return value;
    }

    public T get(String id) { return byId.get(id); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
