// Stand-in for NeoForge's class net.neoforged.neoforge.client.gui.VanillaGuiLayers: layer names as ids.
package net.neoforged.neoforge.client.gui;

public class VanillaGuiLayers {
    public static final String HOTBAR = "minecraft:hotbar";
    public static final String CHAT = "minecraft:chat";
}
