// Stand-in for the game's class net.minecraft.core.component.DataComponentMap: which components an item has.
package net.minecraft.core.component;

import java.util.Set;

public record DataComponentMap(Set<DataComponentType<?>> types) {
    public boolean has(DataComponentType<?> type) { return types.contains(type); }
}
