/*
 * Keeps the local player's movement statistics fresh and sums them into one distance. A player
 * tick handler counts client-side ticks of the local player and, every 20 of them, asks the server
 * for a stats update, because the client's copy of the stats only changes when the server sends
 * one. getTotalDistanceMeters then reads that copy.
 */
package com.fennorex.statisticshud.counter;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class DistanceFetchCounter {
    /**
     * Shared across calls. Only ticks that pass the client-side and local-player check advance it.
     */
    private static int tickCounter = 0;

    public static void tickRequest(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!event.getEntity().level().isClientSide() || event.getEntity() != mc.player) return;

        tickCounter++;
        // The counter is reset before the send, so one request goes out per 20 counted ticks. With
        // no connection the tick is still used up and nothing is sent.
        if (tickCounter >= 20) {
            tickCounter = 0;
            if (mc.getConnection() != null) {
                mc.getConnection().send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
            }
        }
    }

    public static double getTotalDistanceMeters() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return 0.0;

        StatsCounter stats = mc.player.getStats();

        // Stats are in centimetres and summed as a long, as their total can pass the int range.
        long totalCm = 0;
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.WALK_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.SPRINT_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.CROUCH_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.FALL_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.FLY_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.SWIM_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.WALK_ON_WATER_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.WALK_UNDER_WATER_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.AVIATE_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.BOAT_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.MINECART_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.HORSE_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.PIG_ONE_CM));
        totalCm += stats.getValue(Stats.CUSTOM.get(Stats.STRIDER_ONE_CM));
        // Converts centimetres to metres, so 12345 cm gives 123.45.
        return totalCm / 100.0;
    }
}
