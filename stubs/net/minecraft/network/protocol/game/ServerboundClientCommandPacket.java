// Stand-in for the game's class net.minecraft.network.protocol.game.ServerboundClientCommandPacket.
package net.minecraft.network.protocol.game;

public record ServerboundClientCommandPacket(Action action) {
    public enum Action { PERFORM_RESPAWN, REQUEST_STATS }
}
