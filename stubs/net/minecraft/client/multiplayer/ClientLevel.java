// Stand-in for the game's class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameRules;

public class ClientLevel {
    public long dayTime;
    private final GameRules gameRules = new GameRules();

    public long getDayTime() { return dayTime; }

    public GameRules getGameRules() { return gameRules; }

    public boolean isClientSide() { return true; }
}
