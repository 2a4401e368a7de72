// Stand-in for the game's class net.minecraft.core.component.DataComponents.
package net.minecraft.core.component;

public class DataComponents {
    public static final DataComponentType<Object> FOOD = new DataComponentType<>();
}
