/*
 * Unit tests of the counters' arithmetic: each test gets a new level and player, writes raw values
 * into the player's stats and compares the summed, converted or formatted result, the world clock
 * included in both time formats.
 */
package com.fennorex.statisticshud.counter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fennorex.statisticshud.ModConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CountersTest {
    /**
     * The shared client; joinWorld replaces its level and player before each test, so stats start
     * empty.
     */
    private final Minecraft mc = Minecraft.getInstance();
    private StatsCounter stats;

    @BeforeEach
    void joinWorld() {
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, 0, 64, 0);
        stats = mc.player.getStats();
    }

    private void custom(String stat, int value) {
        stats.setValue(Stats.CUSTOM.get(stat), value);
    }

    @Test
    void playTimeDropsLeadingZeroUnits() {
        // Play time is in ticks at 20 a second: 73220 is 3661 s, 1h 1m 1s; 2519 floors to 125 s,
        // 2m 5s; 900 is 45 s.
        custom(Stats.PLAY_TIME, 73220);
        assertEquals("1h 1m 1s", GeneralStatsCounter.getTimePlayedFormatted());
        custom(Stats.PLAY_TIME, 2519);
        assertEquals("2m 5s", GeneralStatsCounter.getTimePlayedFormatted());
        custom(Stats.PLAY_TIME, 900);
        assertEquals("45s", GeneralStatsCounter.getTimePlayedFormatted());
    }

    @Test
    void totalDistanceSumsAllMovementStatsInMetres() {
        List<String> movement = List.of(Stats.WALK_ONE_CM, Stats.SPRINT_ONE_CM, Stats.CROUCH_ONE_CM, Stats.FALL_ONE_CM,
                Stats.FLY_ONE_CM, Stats.SWIM_ONE_CM, Stats.WALK_ON_WATER_ONE_CM, Stats.WALK_UNDER_WATER_ONE_CM,
                Stats.AVIATE_ONE_CM, Stats.BOAT_ONE_CM, Stats.MINECART_ONE_CM, Stats.HORSE_ONE_CM, Stats.PIG_ONE_CM,
                Stats.STRIDER_ONE_CM);
        // Fourteen stats of 1001 cm make 14014 cm, or 140.14 m; the 500 jumps add no distance.
        for (String stat : movement) custom(stat, 1001);
        custom(Stats.JUMP, 500);
        assertEquals(140.14, DistanceFetchCounter.getTotalDistanceMeters(), 1e-9);
    }

    @Test
    void blocksMinedSumOverEveryRegisteredBlock() {
        int expected = 0;
        int count = 1;
        for (Block block : BuiltInRegistries.BLOCK) {
            stats.setValue(Stats.BLOCK_MINED.get(block), count);
            // Each block gets the next of 1, 2, 3 and so on, so the expected total is their sum,
            // 15 for the five registered blocks.
            expected += count++;
        }
        assertEquals(expected, GeneralStatsCounter.getTotalBlocksMined());
    }

    @Test
    void foodEatenCountsFoodItemsAndCakeSlices() {
        stats.setValue(Stats.ITEM_USED.get(BuiltInRegistries.ITEM.get("minecraft:bread")), 3);
        stats.setValue(Stats.ITEM_USED.get(BuiltInRegistries.ITEM.get("minecraft:apple")), 4);
        stats.setValue(Stats.ITEM_USED.get(BuiltInRegistries.ITEM.get("minecraft:diamond_sword")), 50);
        custom(Stats.EAT_CAKE_SLICE, 2);
        // Bread 3 and apple 4 are items with the food component, plus 2 cake slices, giving 9; the
        // sword's 50 uses are not food.
        assertEquals(9, GeneralStatsCounter.getTotalFoodEaten());
    }

    @Test
    void damageInHeartsAndDeaths() {
        custom(Stats.DAMAGE_DEALT, 200);
        custom(Stats.DAMAGE_TAKEN, 30);
        custom(Stats.DEATHS, 2);
        // Damage stats are divided by 20: 200 gives 10.0 and 30 gives 1.5.
        assertEquals(10.0, GeneralStatsCounter.getDamageDealt());
        assertEquals(1.5, GeneralStatsCounter.getDamageTaken());
        assertEquals(2, DeathSaveCounter.getDeathCount());
        mc.player = null;
        assertEquals(0, DeathSaveCounter.getDeathCount());
    }

    @Test
    void worldClockIn24hAnd12hAdvancingWithClientTicksWhilePaused() {
        mc.level.dayTime = 18000;
        mc.screen = new PauseScreen();
        // Level time 18000 reads 00:00, 18 hours of 1000 ticks after 06:00.
        assertEquals("00:00", GeneralStatsCounter.getGameTimeFormatted());
        // With a pause screen set, 500 clientTick calls still add half an hour.
        for (int i = 0; i < 500; i++) GeneralStatsCounter.clientTick();
        assertEquals("00:30", GeneralStatsCounter.getGameTimeFormatted());
        ModConfig.USE_12H_FORMAT.set(true);
        assertEquals("12:30 AM", GeneralStatsCounter.getGameTimeFormatted());
        mc.level.dayTime = 6000;
        // Setting the level time to 6000 gives exactly noon, without the earlier 500 ticks; 17999
        // floors to 11:59 PM.
        assertEquals("12:00 PM", GeneralStatsCounter.getGameTimeFormatted());
        mc.level.dayTime = 17999;
        assertEquals("11:59 PM", GeneralStatsCounter.getGameTimeFormatted());
        // The client is shared, so the screen is cleared for later tests.
        mc.screen = null;
    }
}
