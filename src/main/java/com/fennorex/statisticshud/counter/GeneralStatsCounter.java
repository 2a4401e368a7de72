/*
 * Reads the local player's client-side statistics and formats them for the HUD, and also keeps a
 * world clock. Each stat getter fetches the stats through getStats and falls back to zero, or to
 * "0s", when no player exists. The clock uses two pieces of static state shared between calls: a
 * tick counter advanced by clientTick, and an anchor holding the last day time seen.
 */
package com.fennorex.statisticshud.counter;

import com.fennorex.statisticshud.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class GeneralStatsCounter {
    // [server stats] helper funcs

    private static StatsCounter getStats() {
        Minecraft mc = Minecraft.getInstance();
        // Null when no player is loaded; every getter here checks for this before reading.
        return mc.player != null ? mc.player.getStats() : null;
    }

    public static String getTimePlayedFormatted() {
        StatsCounter stats = getStats();
        if (stats == null) return "0s";

        int totalTicks = stats.getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
        // Play time is counted in ticks at 20 per second, so 90000 ticks give 4500 s, shown as "1h
        // 15m 0s". Leading units that are zero are dropped, so 45 s shows as "45s".
        int totalSeconds = totalTicks / 20;

        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        if (hours > 0) {
            return String.format("%dh %dm %ds", hours, minutes, seconds);
        } else if (minutes > 0) {
            return String.format("%dm %ds", minutes, seconds);
        } else {
            return seconds + "s";
        }
    }

    public static int getMobKills() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.MOB_KILLS)) : 0;
    }

    public static int getJumpCount() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.JUMP)) : 0;
    }

    public static double getSneakTimeSeconds() {
        StatsCounter stats = getStats();
        if (stats == null) return 0.0;

        int ticks = stats.getValue(Stats.CUSTOM.get(Stats.CROUCH_TIME));
        // Converts ticks to seconds, so 30 ticks give 1.5.
        return ticks / 20.0;
    }

    public static int getTalkedToVillager() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.TALKED_TO_VILLAGER)) : 0;
    }

    public static int getFishCaught() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.FISH_CAUGHT)) : 0;
    }

    // [game time]

    private static long clientTickCounter = 0;
    /**
     * Holds the value of clientTickCounter at the moment the day time last changed. The difference
     * from it is the number of ticks added on top of the level's day time.
     */
    private static long lastClientTick = 0;
    private static long lastServerDayTime = 0;

    public static void clientTick() {
        clientTickCounter++;
    }

    public static String getGameTimeFormatted() {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) return "00:00";

        long serverDayTime = level.getDayTime();

        // A new day-time value resets the anchor, so the added ticks restart from zero; while the
        // value stays the same, the clock keeps advancing by counted ticks only if the game is paused,
        // as the level's own day time stands still when the daylight cycle is off.
        if (serverDayTime != lastServerDayTime) {
            lastServerDayTime = serverDayTime;
            lastClientTick = clientTickCounter;
        }

        long tickDifference = mc.isPaused() ? clientTickCounter - lastClientTick : 0;

        long dayTime = (serverDayTime + tickDifference) % 24000L;

        // Java's remainder keeps the sign of the dividend, so a negative day time is moved back
        // into the range 0 to 23999.
        if (dayTime < 0) dayTime += 24000L;

        // Day time 0 is 06:00, so 6 is added to the thousands. For example, 13500 gives hour 19
        // and minutes 500 * 60 / 1000 = 30, which is 19:30, or 07:30 PM in 12-hour form.
        long hours = ((dayTime / 1000L) + 6L) % 24L;

        long minutes = (dayTime % 1000L) * 60L / 1000L;

        if (ModConfig.USE_12H_FORMAT.get()) {
            String suffix = (hours >= 12) ? " PM" : " AM";
            long displayHours = hours % 12;
            // Hours 0 and 12 both show as 12 in the 12-hour form.
            if (displayHours == 0) displayHours = 12;
            return String.format("%02d:%02d%s", displayHours, minutes, suffix);
        } else {
            return String.format("%02d:%02d", hours, minutes);
        }
    }

    // [more world stats]

    public static double getDamageDealt() {
        StatsCounter stats = getStats();
        if (stats == null) return 0.0;
        // The raw damage stat is divided by 20, the unit the display labels as hearts, so a raw
        // 200 gives 10.0.
        return stats.getValue(Stats.CUSTOM.get(Stats.DAMAGE_DEALT)) / 20.0;
    }

    public static double getDamageTaken() {
        StatsCounter stats = getStats();
        if (stats == null) return 0.0;
        return stats.getValue(Stats.CUSTOM.get(Stats.DAMAGE_TAKEN)) / 20.0;
    }

    public static int getRaidsWon() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.RAID_WIN)) : 0;
    }

    public static int getTimesSlept() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.SLEEP_IN_BED)) : 0;
    }

    public static int getLeaveGameCount() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.LEAVE_GAME)) : 0;
    }

    public static int getItemsDropped() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.DROP)) : 0;
    }

    public static int getItemsEnchanted() {
        StatsCounter stats = getStats();
        return stats != null ? stats.getValue(Stats.CUSTOM.get(Stats.ENCHANT_ITEM)) : 0;
    }

    public static int getTotalBlocksMined() {
        StatsCounter stats = getStats();
        if (stats == null) return 0;
        int total = 0;
        // Every block in the registry is looked up on each call, and their mined counts are added
        // together.
        for (Block block : BuiltInRegistries.BLOCK) {
            total += stats.getValue(Stats.BLOCK_MINED.get(block));
        }
        return total;
    }

    public static int getTotalFoodEaten() {
        StatsCounter stats = getStats();
        if (stats == null) return 0;
        int total = 0;
        for (Item item : BuiltInRegistries.ITEM) {
            // Only items with a food component count, each by how often it was used. Cake slices
            // are added separately from their own custom stat.
            if (item.components().has(DataComponents.FOOD)) {
                total += stats.getValue(Stats.ITEM_USED.get(item));
            }
        }
        total += stats.getValue(Stats.CUSTOM.get(Stats.EAT_CAKE_SLICE));
        return total;
    }
}
