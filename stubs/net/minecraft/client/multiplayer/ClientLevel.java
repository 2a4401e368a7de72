// Stand-in for the game's class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;

    public long getDayTime() { return dayTime; }

    public boolean isClientSide() { return true; }
}
