/*
 * Declares the HUD's settings as one NeoForge config spec, where each public static field is a
 * typed handle for one value in the config file. The builder is shared state filled in strict
 * class-initialization order. Static blocks that push and pop categories must therefore sit
 * exactly around the fields they group, and SPEC can only be built after the last definition.
 */
package com.fennorex.statisticshud;

import java.util.Arrays;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    /**
     * Static fields and static blocks run top to bottom, so each define call lands in whichever
     * category was most recently pushed and not yet popped.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Blank final, assigned once in the last static block after every entry is defined, so nothing
     * reads a half-built spec.
     */
    public static final ModConfigSpec SPEC;

    public enum HUDTextStyle { SHADOW, NO_SHADOW, DARK_BOX }
    public enum HUDPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /**
     * Values are 24-bit RGB with no alpha byte; for example GOLD 0xFFAA00 is red 255, green 170,
     * blue 0.
     */
    public enum HUDColorPreset {
        WHITE(0xFFFFFF), LIGHT_GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLACK(0x000000),
        LIGHT_RED(0xFF7777), RED(0xFF5555), DARK_RED(0xAA0000),
        LIGHT_GREEN(0x77FF77), GREEN(0x55FF55), DARK_GREEN(0x00AA00),
        LIGHT_BLUE(0x7777FF), BLUE(0x5555FF), DARK_BLUE(0x0000AA),
        CYAN(0x55FFFF), DARK_CYAN(0x00AAAA),
        YELLOW(0xFFFF55), GOLD(0xFFAA00), LIGHT_BROWN(0xD7A15C), BROWN(0xAA5500),
        PINK(0xFF55FF), LIGHT_PURPLE(0xC682FF), PURPLE(0xAA00AA),
        /**
         * CUSTOM holds 0x000000, the same as BLACK, so getHexValue alone cannot tell these two
         * presets apart.
         */
        CUSTOM(0x000000);

        private final int hexValue;
        HUDColorPreset(int hexValue) { this.hexValue = hexValue; }
        public int getHexValue() { return this.hexValue; }
    }

    /**
     * Defined before any push, so this and the text style sit at the top level of the file rather
     * than in a category.
     */
    public static final ModConfigSpec.BooleanValue SHOW_HUD = BUILDER.translation("statisticshud.config.show_hud").define("showHud", true);
    public static final ModConfigSpec.EnumValue<HUDTextStyle> TEXT_STYLE = BUILDER.translation("statisticshud.config.text_style").defineEnum("textStyle", HUDTextStyle.SHADOW, HUDTextStyle.values());

    // --- Cài đặt VỊ TRÍ VÀ KÍCH THƯỚC --- 
    static { BUILDER.translation("statisticshud.config.category.layout").push("Layout and Size Settings"); }
    /**
     * Given no list of allowed values, unlike the other enum settings, which pass values()
     * explicitly.
     */
    public static final ModConfigSpec.EnumValue<HUDPosition> HUD_POSITION = BUILDER.translation("statisticshud.config.hud_position").defineEnum("hudPosition", HUDPosition.TOP_LEFT);
    public static final ModConfigSpec.IntValue HUD_PADDING = BUILDER.translation("statisticshud.config.hud_padding").defineInRange("hudPadding", 5, 0, 100);
    public static final ModConfigSpec.DoubleValue HUD_SCALE = BUILDER.translation("statisticshud.config.hud_scale").defineInRange("hudScale", 0.8, 0.1, 3.0);
    public static final ModConfigSpec.IntValue OFFSET_X = BUILDER.translation("statisticshud.config.offset_x").defineInRange("offsetX", 0, -1000, 1000);
    public static final ModConfigSpec.IntValue OFFSET_Y = BUILDER.translation("statisticshud.config.offset_y").defineInRange("offsetY", 0, -1000, 1000);
    /**
     * Ranges are enforced by the spec; with this range a setting of 100 is full opacity and 0 is
     * the lowest value allowed.
     */
    public static final ModConfigSpec.IntValue TEXT_ALPHA = BUILDER.translation("statisticshud.config.text_alpha").defineInRange("textAlpha", 100, 0, 100);
    static { BUILDER.pop(); }

    // --- Cài đặt MÀU SẮC ---
    static { BUILDER.translation("statisticshud.config.category.color").push("Color Settings"); }
    public static final ModConfigSpec.EnumValue<HUDColorPreset> COLOR_PRESET = BUILDER.translation("statisticshud.config.color_preset").defineEnum("colorPreset", HUDColorPreset.WHITE, HUDColorPreset.values());
    public static final ModConfigSpec.BooleanValue USE_CUSTOM_COLOR = BUILDER.translation("statisticshud.config.use_custom_color").define("useCustomColor", false);
    /**
     * Kept as plain text; the default has no leading '#', and no format check is declared here.
     */
    public static final ModConfigSpec.ConfigValue<String> HEX_COLOR = BUILDER.translation("statisticshud.config.hex_color").define("hexColor", "FFFFFF");
    static { BUILDER.pop(); }

/**
 * Blank final because it is assigned inside the static block below, after its category has been
 * pushed.
 */
public static final ModConfigSpec.ConfigValue<List<? extends String>> HUD_ORDER;

    static {
        // --- Cài đặt bật/tắt TỪNG THÀNH PHẦN --- 
        BUILDER.translation("statisticshud.config.category.components").push("HUD Components Management");
        // Twenty keys; each one matches a visibility toggle defined below, and their order here is
        // the default display order.
        List<String> defaultOrder = Arrays.asList("fps", "coords", "game_time", "time_played", "deaths", "damage_dealt", "damage_taken", "food_eaten", "blocks_mined", "sneak_time", "raids_won", "mob_kills", "distance", "jumps", "times_slept", "items_enchanted", "items_dropped", "villagers", "fish", "leave_game");
        // The element check accepts any String and the list may be empty, so unknown or repeated
        // keys are not rejected at this point.
        HUD_ORDER = BUILDER.translation("statisticshud.config.hud_order").defineListAllowEmpty("hudOrder", defaultOrder, obj -> obj instanceof String);
    }

    // Cho phép Toggle vào từng dòng một
    static {
        // The components category pushed above is still open, so this category is nested inside
        // it.
        BUILDER.translation("statisticshud.config.category.toggles").push("Toggle Element Visibility");
    }
    public static final ModConfigSpec.BooleanValue TOGGLE_FPS = BUILDER.translation("statisticshud.config.toggle.fps").define("showFps", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_COORDS = BUILDER.translation("statisticshud.config.toggle.coords").define("showCoords", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_DEATHS = BUILDER.translation("statisticshud.config.toggle.deaths").define("showDeaths", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_DISTANCE = BUILDER.translation("statisticshud.config.toggle.distance").define("showDistance", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_TIME_PLAYED = BUILDER.translation("statisticshud.config.toggle.time_played").define("showTimePlayed", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_MOB_KILLS = BUILDER.translation("statisticshud.config.toggle.mob_kills").define("showMobKills", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_JUMPS = BUILDER.translation("statisticshud.config.toggle.jumps").define("showJumps", true);
    public static final ModConfigSpec.BooleanValue TOGGLE_SNEAK_TIME = BUILDER.translation("statisticshud.config.toggle.sneak_time").define("showSneakTime", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_VILLAGERS = BUILDER.translation("statisticshud.config.toggle.villagers").define("showVillagers", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_FISH = BUILDER.translation("statisticshud.config.toggle.fish").define("showFish", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_GAME_TIME = BUILDER.translation("statisticshud.config.toggle.game_time").define("showGameTime", true);
    /**
     * Not a visibility toggle; it is a time format switch that lives in the toggles category only
     * because of where it is defined.
     */
    public static final ModConfigSpec.BooleanValue USE_12H_FORMAT = BUILDER.translation("statisticshud.config.format.use_12h").define("use12hFormat", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_DAMAGE_DEALT = BUILDER.translation("statisticshud.config.toggle.damage_dealt").define("showDamageDealt", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_DAMAGE_TAKEN = BUILDER.translation("statisticshud.config.toggle.damage_taken").define("showDamageTaken", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_RAIDS_WON = BUILDER.translation("statisticshud.config.toggle.raids_won").define("showRaidsWon", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_TIMES_SLEPT = BUILDER.translation("statisticshud.config.toggle.times_slept").define("showTimesSlept", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_LEAVE_GAME = BUILDER.translation("statisticshud.config.toggle.leave_game").define("showLeaveGame", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_ITEMS_DROPPED = BUILDER.translation("statisticshud.config.toggle.items_dropped").define("showItemsDropped", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_ITEMS_ENCHANTED = BUILDER.translation("statisticshud.config.toggle.items_enchanted").define("showItemsEnchanted", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_BLOCKS_MINED = BUILDER.translation("statisticshud.config.toggle.blocks_mined").define("showBlocksMined", false);
    public static final ModConfigSpec.BooleanValue TOGGLE_FOOD_EATEN = BUILDER.translation("statisticshud.config.toggle.food_eaten").define("showFoodEaten", false);
    static { 
        // Closes the toggles category.
        BUILDER.pop(); 
        // A second pop is needed because the components category was never closed; without it
        // build would run with a category still open.
        BUILDER.pop(); // Đóng category cha
        
        // Runs last so that the spec contains every entry defined above.
        SPEC = BUILDER.build(); 
    }
}
