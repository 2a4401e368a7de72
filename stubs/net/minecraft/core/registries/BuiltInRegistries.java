// Stand-in for the game's class net.minecraft.core.registries.BuiltInRegistries: a handful of the game's blocks and items.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only these few blocks and items are registered in this stub, unlike the game, whose
        // registries hold every vanilla block and item.
        for (String id : new String[] {"stone", "dirt", "oak_log", "diamond_ore", "cake"}) {
            BLOCK.register("minecraft:" + id, new Block());
        }
        for (String id : new String[] {"bread", "apple", "cooked_beef", "golden_carrot"}) {
            ITEM.register("minecraft:" + id, new Item(DataComponents.FOOD));
        }
        for (String id : new String[] {"diamond_sword", "stick", "bow", "cake"}) {
            ITEM.register("minecraft:" + id, new Item());
        }
    }
}
