// Stand-in for the game's class net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

public class Screen {
    @Override
    public String toString() { return getClass().getSimpleName(); }
}
