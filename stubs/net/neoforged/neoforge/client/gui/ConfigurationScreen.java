// Stand-in for NeoForge's class net.neoforged.neoforge.client.gui.ConfigurationScreen: a plain screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/**
 * Draws nothing, while the game's screen edits the mod's configs.
 */
public class ConfigurationScreen extends Screen {
    public final ModContainer container;
    public final Screen parent;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        this.container = container;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "ConfigurationScreen of " + container.getModInfo().getModId() + ", parent " + (parent == null ? "none" : parent);
    }
}
