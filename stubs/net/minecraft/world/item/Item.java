// Stand-in for the game's class net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;

/**
 * The game builds Items from Item.Properties instead.
 */
public class Item {
    private final DataComponentMap components;

    public Item(DataComponentType<?>... components) {
        this.components = new DataComponentMap(Set.of(components));
    }

    public DataComponentMap components() { return components; }
}
