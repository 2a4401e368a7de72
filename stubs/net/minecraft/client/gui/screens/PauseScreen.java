// Stand-in for the game's class net.minecraft.client.gui.screens.PauseScreen.
package net.minecraft.client.gui.screens;

public class PauseScreen extends Screen {
}
