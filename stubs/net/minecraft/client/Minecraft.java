// Stand-in for the game's class net.minecraft.client.Minecraft: the client's state, set by the stand-in client.
package net.minecraft.client;

import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public Path gameDirectory;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public ClientPacketListener connection;
    public int fps = 60;

    public static Minecraft getInstance() { return INSTANCE; }

    public int getFps() { return fps; }

    public ClientPacketListener getConnection() { return connection; }

    // Every stand-in screen pauses the stand-in's single-player game.
    public boolean isPaused() { return screen != null; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println("[screen] " + (screen == null ? "none" : screen));
        // Unlike the game's setScreen, which grabs the mouse when given null, this one only
        // releases it when a screen opens.
        if (screen != null) mouseHandler.releaseMouse();
    }
}
