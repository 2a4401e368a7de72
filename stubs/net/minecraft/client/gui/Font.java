// Stand-in for the game's class net.minecraft.client.gui.Font: a fixed advance of 6 per character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.length() * 6; }
}
