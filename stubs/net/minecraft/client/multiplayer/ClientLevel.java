// Stand-in for the game's class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;
    // The daylight cycle: while it runs, the day time goes up by one each tick the game is not paused.
    public boolean tickDayTime = true;

    public long getDayTime() { return dayTime; }

    public boolean isClientSide() { return true; }
}
