/*
 * Builds two HUD lines straight from the client: the current frame rate and the player's position
 * rounded to one decimal, with a zero placeholder when no player exists.
 */
package com.fennorex.statisticshud.counter;

import net.minecraft.client.Minecraft;

public class MoreStatsCounter {
    public static String getFpsFormatted() {
        return "FPS: " + Minecraft.getInstance().getFps();
    }

    public static String getCoordinatesFormatted() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return "XYZ: 0.0 / 0.0 / 0.0";

        double x = mc.player.getX();
        double y = mc.player.getY();
        double z = mc.player.getZ();
        return String.format("XYZ: %.1f / %.1f / %.1f", x, y, z);
    }
}
