/*
 * Draws the statistics HUD each time the hooked GUI layer has rendered. render reads the config
 * and collects one text line for each enabled stat, in the order given by the HUD order list. It
 * then draws the lines in the chosen corner under a scaled pose, with a colour, alpha and text
 * style for each line. Values are fetched from the counter classes on every frame, and nothing is
 * kept between calls.
 */
package com.fennorex.statisticshud.hud;

import com.fennorex.statisticshud.ModConfig;
import com.fennorex.statisticshud.counter.DeathSaveCounter;
import com.fennorex.statisticshud.counter.DistanceFetchCounter;
import com.fennorex.statisticshud.counter.GeneralStatsCounter;
import com.fennorex.statisticshud.counter.MoreStatsCounter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

public class GeneralStatsDisplay {

    public static void render(RenderGuiLayerEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn when there is no player, when the GUI is hidden or while the pause
        // screen is open.
        if (mc.player == null || mc.options.hideGui || mc.screen instanceof PauseScreen) return;

        // The HUD toggle is read on every frame, so changing it takes effect at the next render.
        if (!ModConfig.SHOW_HUD.get()) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();

        int padding = ModConfig.HUD_PADDING.get();
        ModConfig.HUDPosition pos = ModConfig.HUD_POSITION.get();
        float scale = ModConfig.HUD_SCALE.get().floatValue();

        int offsetX = ModConfig.OFFSET_X.get();
        int offsetY = ModConfig.OFFSET_Y.get();

        int color;
        if (ModConfig.USE_CUSTOM_COLOR.get()) {
            try {
                String hexStr = ModConfig.HEX_COLOR.get().replace("#", "").trim();
                // The hash is removed before parsing as base 16, so "#FF8800" gives 0xFF8800, and
                // text that is not hex falls back to white. Any alpha digits are masked off later,
                // so only the low 24 bits set the colour.
                color = (int) Long.parseLong(hexStr, 16);
            } catch (NumberFormatException e) {
                color = 0xFFFFFF;
            }
        } else {
            color = ModConfig.COLOR_PRESET.get().getHexValue();
        }

        List<String> activeLines = new ArrayList<>();

        List<? extends String> currentOrder = ModConfig.HUD_ORDER.get();

        // Keys are matched in lowercase and trimmed, and unknown keys are skipped. A key listed
        // twice yields two lines. Each line is added only when its own toggle is on.
        for (String key : currentOrder) {
            switch (key.toLowerCase().trim()) {
                case "game_time", "ingame_time" -> {
                    if (ModConfig.TOGGLE_GAME_TIME.get()) activeLines.add("World Time: " + GeneralStatsCounter.getGameTimeFormatted());
                }
                case "deaths" -> {
                    if (ModConfig.TOGGLE_DEATHS.get()) activeLines.add("Deaths: " + DeathSaveCounter.getDeathCount());
                }
                case "distance" -> {
                    if (ModConfig.TOGGLE_DISTANCE.get()) {
                        activeLines.add(String.format("Total Distance: %.2fm", DistanceFetchCounter.getTotalDistanceMeters()));
                    }
                }
                case "time_played" -> {
                    if (ModConfig.TOGGLE_TIME_PLAYED.get()) activeLines.add("Time Played: " + GeneralStatsCounter.getTimePlayedFormatted());
                }
                case "mob_kills" -> {
                    if (ModConfig.TOGGLE_MOB_KILLS.get()) activeLines.add("Mob Kills: " + GeneralStatsCounter.getMobKills());
                }
                case "jumps" -> {
                    if (ModConfig.TOGGLE_JUMPS.get()) activeLines.add("Jumps: " + GeneralStatsCounter.getJumpCount());
                }
                case "sneak_time" -> {
                    if (ModConfig.TOGGLE_SNEAK_TIME.get()) {
                        activeLines.add(String.format("Sneak Time: %.1fs", GeneralStatsCounter.getSneakTimeSeconds()));
                    }
                }
                case "villagers" -> {
                    if (ModConfig.TOGGLE_VILLAGERS.get()) activeLines.add("Talked to Villagers: " + GeneralStatsCounter.getTalkedToVillager());
                }
                case "fish" -> {
                    if (ModConfig.TOGGLE_FISH.get()) activeLines.add("Fish Caught: " + GeneralStatsCounter.getFishCaught());
                }
                case "fps" -> {
                    if (ModConfig.TOGGLE_FPS.get()) activeLines.add(MoreStatsCounter.getFpsFormatted());
                }
                case "coords", "xyz" -> {
                    if (ModConfig.TOGGLE_COORDS.get()) activeLines.add(MoreStatsCounter.getCoordinatesFormatted());
                }
                case "damage_dealt" -> {
                    if (ModConfig.TOGGLE_DAMAGE_DEALT.get()) {
                        activeLines.add(String.format("Damage Dealt: %.1f ♥", GeneralStatsCounter.getDamageDealt()));
                    }
                }
                case "damage_taken" -> {
                    if (ModConfig.TOGGLE_DAMAGE_TAKEN.get()) {
                        activeLines.add(String.format("Damage Taken: %.1f ♥", GeneralStatsCounter.getDamageTaken()));
                    }
                }
                case "raids_won" -> {
                    if (ModConfig.TOGGLE_RAIDS_WON.get()) activeLines.add("Raids Won: " + GeneralStatsCounter.getRaidsWon());
                }
                case "times_slept" -> {
                    if (ModConfig.TOGGLE_TIMES_SLEPT.get()) activeLines.add("Times Slept: " + GeneralStatsCounter.getTimesSlept());
                }
                case "leave_game" -> {
                    if (ModConfig.TOGGLE_LEAVE_GAME.get()) activeLines.add("Leave Game: " + GeneralStatsCounter.getLeaveGameCount());
                }
                case "items_dropped" -> {
                    if (ModConfig.TOGGLE_ITEMS_DROPPED.get()) activeLines.add("Items Dropped: " + GeneralStatsCounter.getItemsDropped());
                }
                case "items_enchanted" -> {
                    if (ModConfig.TOGGLE_ITEMS_ENCHANTED.get()) activeLines.add("Items Enchanted: " + GeneralStatsCounter.getItemsEnchanted());
                }
                case "blocks_mined" -> {
                    if (ModConfig.TOGGLE_BLOCKS_MINED.get()) activeLines.add("Blocks Mined: " + GeneralStatsCounter.getTotalBlocksMined());
                }
                case "food_eaten" -> {
                    if (ModConfig.TOGGLE_FOOD_EATEN.get()) activeLines.add("Food Eaten: " + GeneralStatsCounter.getTotalFoodEaten());
                }
            }
        }

        boolean containsGameTime = false;
        // Uses the same trimmed, case-insensitive match as the switch, so the clock cannot be
        // added twice.
        for (String key : currentOrder) {
            if (key.trim().equalsIgnoreCase("game_time") || key.trim().equalsIgnoreCase("ingame_time")) {
                containsGameTime = true;
                break;
            }
        }

        // When the order list names no time key but the time toggle is on, the clock is still
        // shown, appended last under the shorter "Time:" label.
        if (!containsGameTime && ModConfig.TOGGLE_GAME_TIME.get()) {
            activeLines.add("Time: " + GeneralStatsCounter.getGameTimeFormatted());
        }

        if (activeLines.isEmpty()) return;

        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // Everything below is drawn in scaled units, so screen sizes are divided by the scale. The
        // matrix is popped at the end so that later rendering is left unchanged.
        guiGraphics.pose().pushMatrix();
        guiGraphics.pose().scale(scale, scale);

        // Each line takes 12 scaled pixels of height.
        int totalHudHeight = activeLines.size() * 12;
        int maxTextWidth = 0;

        for (String line : activeLines) {
            int w = mc.font.width(line);
            if (w > maxTextWidth) maxTextWidth = w;
        }

        final ModConfig.HUDTextStyle style = ModConfig.TEXT_STYLE.get();

        for (int i = 0; i < activeLines.size(); i++) {
            String currentText = activeLines.get(i);
            int textWidth = mc.font.width(currentText);

            float x = padding + offsetX;
            float y = padding + offsetY + (i * 12);

            // Right-side corners align each line on its own width. With a 480-wide screen, scale
            // 2, padding 5 and a 60-wide line, x = 240 - 5 - 60 = 175 before the offset is added.
            if (pos == ModConfig.HUDPosition.TOP_RIGHT || pos == ModConfig.HUDPosition.BOTTOM_RIGHT) {
                float scaledScreenWidth = screenWidth / scale;
                x = scaledScreenWidth - padding - textWidth + offsetX;
            }

            if (pos == ModConfig.HUDPosition.BOTTOM_LEFT || pos == ModConfig.HUDPosition.BOTTOM_RIGHT) {
                float scaledScreenHeight = screenHeight / scale;
                // Bottom corners lift the block by its whole height, so the last line ends one
                // padding above the screen edge. The offset still shifts every corner the same
                // way.
                y = scaledScreenHeight - padding - totalHudHeight + (i * 12) + offsetY;
            }

            int finalX = (int) Math.floor(x);
            int finalY = (int) Math.floor(y);

            int lineColor = color;
            // The FPS line is found by its prefix and coloured by the live frame rate, overriding
            // the chosen colour: green from 55, yellow from 30 and red below that.
            if (currentText.startsWith("FPS:")) {
                int currentFps = mc.getFps();
                if (currentFps >= 55) {
                    lineColor = 0x55FF55;
                } else if (currentFps >= 30) {
                    lineColor = 0xFFFF55;
                } else {
                    lineColor = 0xFF5555;
                }
            }

            int alphaPercent = ModConfig.TEXT_ALPHA.get();

            // An alpha of 0 skips drawing entirely. Otherwise the percent is mapped to 1 to 255,
            // so 50 gives floor(127.5) = 127, which is placed in the top byte of the colour.
            if (alphaPercent > 0) {
                int realAlpha = (int) Math.floor((alphaPercent / 100.0) * 255.0);
                realAlpha = Math.clamp(realAlpha, 1, 255);

                int finalTextColor = (realAlpha << 24) | (lineColor & 0x00FFFFFF);

                if (style == ModConfig.HUDTextStyle.DARK_BOX) {
                    // A translucent black box extends 2 pixels beyond the text on each side, from
                    // 2 above the line's top to 10 below it.
                    guiGraphics.fill(finalX - 2, finalY - 2, finalX + textWidth + 2, finalY + 10, 0x50000000);
                    guiGraphics.drawString(mc.font, currentText, finalX, finalY, finalTextColor, false);
                } else if (style == ModConfig.HUDTextStyle.NO_SHADOW) {
                    guiGraphics.drawString(mc.font, currentText, finalX, finalY, finalTextColor, false);
                } else {
                    // Any other style draws the text with the font shadow.
                    guiGraphics.drawString(mc.font, currentText, finalX, finalY, finalTextColor, true);
                }
            }
        }

        guiGraphics.pose().popMatrix();
    }
}
