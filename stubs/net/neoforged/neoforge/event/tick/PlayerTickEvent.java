// Stand-in for NeoForge's class net.neoforged.neoforge.event.tick.PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
    private final LocalPlayer player;

    protected PlayerTickEvent(LocalPlayer player) { this.player = player; }

    /**
     * The game's event gives a Player, not LocalPlayer.
     */
    public LocalPlayer getEntity() { return player; }

    public static class Post extends PlayerTickEvent {
        public Post(LocalPlayer player) { super(player); }
    }
}
