// Stand-in for the game's class net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;

public class LocalPlayer {
    private final ClientLevel level;
    private final StatsCounter stats = new StatsCounter();
    public double x, y, z;

    public LocalPlayer(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ClientLevel level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public StatsCounter getStats() { return stats; }

    /**
     * Prints the message, where the game shows it on the action bar or in chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
