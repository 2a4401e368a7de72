/*
 * Reads the local player's death total from the client's stats counter, under the custom deaths
 * statistic.
 */
package com.fennorex.statisticshud.counter;

import net.minecraft.client.Minecraft;
import net.minecraft.stats.Stats;

public class DeathSaveCounter {
    public static int getDeathCount() {
        Minecraft mc = Minecraft.getInstance();
        // With no player, deaths read as zero.
        if (mc.player == null) return 0;
        return mc.player.getStats().getValue(Stats.CUSTOM.get(Stats.DEATHS));
    }
}
