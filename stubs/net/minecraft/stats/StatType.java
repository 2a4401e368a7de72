// Stand-in for the game's class net.minecraft.stats.StatType: the stats over one registry.
package net.minecraft.stats;

import net.minecraft.core.Registry;

public class StatType<T> {
    private final Registry<T> registry;

    public StatType(Registry<T> registry) { this.registry = registry; }

    public Stat<T> get(T value) { return new Stat<>(this, value); }

    /** The stat of the registry entry with this id, or null for an unknown id. */
    public Stat<T> byId(String id) {
        T value = registry.get(id);
        return value == null ? null : get(value);
    }
}
