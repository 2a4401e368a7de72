/*
 * Starts one client against a temporary game folder, drives it with commands through Main.execute
 * and checks the text it prints: HUD draw calls, action-bar messages, screen and mouse changes and
 * stats requests. All tests share that client and its config file. The two numbered tests
 * therefore run first, and most of the others rewrite the config before checking.
 */
package com.fennorex.statisticshud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One stand-in client for the whole class: the game's state lives once per JVM. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StatisticsHUDTest {
    private static Path gameDir;
    private static Path configFile;

    @BeforeAll
    static void start() throws IOException {
        gameDir = Files.createTempDirectory("game");
        configFile = gameDir.resolve("config/stats_overlay.toml");
        Files.createDirectories(configFile.getParent());
        // Written before Main.start so the first load sees hudScale 9.0 and a three-id order,
        // which the first test expects corrected and extended.
        Files.writeString(configFile, """
                ["Layout and Size Settings"]
                hudScale = 9.0
                ["HUD Components Management"]
                hudOrder = ["fps", "time_played", "deaths"]
                """);
        // Read when a stats request arrives: deaths 2, jump 40, stone mined 10 and bread used 3
        // are what the second test expects after its ticks.
        Files.writeString(gameDir.resolve("stats.json"), """
                {"stats": {"minecraft:custom": {"minecraft:deaths": 2, "minecraft:jump": 40, "minecraft:nope": 1},
                 "minecraft:mined": {"minecraft:stone": 10}, "minecraft:used": {"minecraft:bread": 3}}}""");
        Main.start(gameDir);
    }

    private static String run(String... commands) {
        // Commands report by printing, so output goes to a UTF-8 buffer; the finally restores the
        // real stream even when a command throws, as execute does on a bad number.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) Main.execute(command);
        } finally {
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }

    /** Writes these entries to the config file, the rest taking their defaults, and reloads it. */
    private static void config(String toml) throws IOException {
        Files.writeString(configFile, toml);
        run("reload");
    }

    private static Config file() throws IOException {
        return TomlFormat.instance().createParser().parse(Files.readString(configFile));
    }

    private static List<String> lines(String output) {
        // Reduces a line such as text "FPS: 60" 5 5 FF55FF55 shadow true scale 0.80 to FPS: 60;
        // box lines and bracketed log lines pass through unchanged.
        return output.lines().map(line -> line.replaceAll("^text \"([^\"]*)\".*", "$1")).toList();
    }

    @Test
    @Order(1)
    void startCompletesTheFileCorrectsItAndAddsMissingFeatures() throws IOException {
        Config file = file();
        // The 9.0 is back at 0.8, the scale render reports when the file sets none, and keys
        // absent from the seeded file are written with defaults.
        assertEquals(0.8, file.<Double>get("Layout and Size Settings.hudScale"));
        assertEquals(true, file.get("showHud"));
        assertEquals("WHITE", file.get("Color Settings.colorPreset"));
        assertEquals(false, file.get("HUD Components Management.Toggle Element Visibility.showFoodEaten"));
        // The seeded fps, time_played and deaths keep their relative order with every other id
        // inserted, in memory and in the file alike.
        List<String> upgraded = List.of("fps", "time_played", "game_time", "deaths", "coords", "distance", "mob_kills",
                "jumps", "sneak_time", "villagers", "fish", "damage_dealt", "damage_taken", "raids_won", "times_slept",
                "leave_game", "items_dropped", "items_enchanted", "blocks_mined", "food_eaten");
        assertEquals(upgraded, ModConfig.HUD_ORDER.get());
        assertEquals(upgraded, file.get("HUD Components Management.hudOrder"));

        // A reload with the file gone writes a full one again, keeping the in-memory order and
        // hudPadding's default of 5.
        Files.delete(configFile);
        run("reload");
        assertEquals(ModConfig.HUD_ORDER.get(), file().get("HUD Components Management.hudOrder"));
        assertEquals(5, file().<Integer>get("Layout and Size Settings.hudPadding"));
    }

    @Test
    @Order(2)
    void hudLinesFollowTheOrderWithStatsFromTheServer() throws IOException {
        config("""
                ["HUD Components Management"]
                hudOrder = ["deaths", "jumps", "fps", "blocks_mined", "food_eaten", "coords", "time_played", "game_time",
                  "distance", "mob_kills", "sneak_time", "villagers", "fish", "damage_dealt", "damage_taken", "raids_won",
                  "times_slept", "leave_game", "items_dropped", "items_enchanted"]
                ["HUD Components Management"."Toggle Element Visibility"]
                showBlocksMined = true
                showFoodEaten = true
                showCoords = false
                """);
        List<String> before = lines(run("render"));
        // No stats request has been answered yet, so stats read 0; coords is hidden and the ids
        // after mob_kills stay off by default.
        assertEquals(List.of("Deaths: 0", "Jumps: 0", "FPS: 60", "Blocks Mined: 0", "Food Eaten: 0", "Time Played: 0s",
                "World Time: 06:00", "Total Distance: 0.00m", "Mob Kills: 0"), before);
        run("tick 20");
        assertEquals(List.of("Deaths: 2", "Jumps: 40", "FPS: 60", "Blocks Mined: 10", "Food Eaten: 3"),
                lines(run("render")).subList(0, 5));

        ModConfig.HUD_ORDER.set(List.of("fps"));
        // HUD_ORDER was set in memory only; the Time line reads 06:01 after the 20 ticks, at 1000
        // ticks an hour from 06:00.
        assertEquals(List.of("FPS: 60", "Time: 06:01"), lines(run("render")));
    }

    @Test
    void hudLookFollowsTheConfig() throws IOException {
        config("""
                ["Layout and Size Settings"]
                hudPosition = "BOTTOM_RIGHT"
                hudScale = 2.0
                ["Color Settings"]
                useCustomColor = true
                hexColor = "#12AB34"
                """);
        List<String> calls = run("render").lines().toList();
        // Right-aligned in the 427-wide GUI at scale 2.0, so 213 across: 213 minus 42 units for
        // "FPS: 60" at 6 per character minus padding 5 is 166, and "Jumps: 40" gives 213 − 54 − 5
        // = 154. The FPS line keeps its threshold green.
        assertEquals("text \"FPS: 60\" 166 19 FF55FF55 shadow true scale 2.00", calls.get(0));
        assertEquals("text \"Jumps: 40\" 154 103 FF12AB34 shadow true scale 2.00", calls.get(7));

        config("""
                textStyle = "DARK_BOX"
                ["Layout and Size Settings"]
                textAlpha = 50
                ["Color Settings"]
                useCustomColor = true
                hexColor = "not hex"
                """);
        calls = run("render").lines().toList();
        // Omitted keys revert, so the scale is 0.8 again; the box reaches two units past the text
        // at x 5 to 47, textAlpha 50 gives the text alpha 7F (127 of 255), and the bad hex leaves
        // white.
        assertEquals("box 3 3 49 15 50000000 scale 0.80", calls.get(0));
        assertEquals("text \"FPS: 60\" 5 5 7F55FF55 shadow false scale 0.80", calls.get(1));
        assertTrue(calls.get(3).startsWith("text \"XYZ: 0.0 / 64.0 / 0.0\" 5 17 7FFFFFFF shadow false"));

        config("""
                ["Layout and Size Settings"]
                textAlpha = 0
                """);
        assertEquals("", run("render"));
    }

    @Test
    void fpsLineColourFollowsThresholds() throws IOException {
        config("");
        assertTrue(run("fps 55", "render").contains("FPS: 55\" 5 5 FF55FF55"));
        assertTrue(run("fps 54", "render").contains("FPS: 54\" 5 5 FFFFFF55"));
        assertTrue(run("fps 29", "render").contains("FPS: 29\" 5 5 FFFF5555"));
        run("fps 60");
    }

    @Test
    void hudHiddenByConfigPauseScreenAndHiddenGui() throws IOException {
        config("showHud = false");
        assertEquals("", run("render"));
        config("");
        // The regex drops what setScreen prints, leaving render's output, which is empty under a
        // pause screen.
        assertEquals("", run("screen pause", "render").replaceAll("\\[(screen|mouse)].*\\R", ""));
        assertEquals("", run("screen none", "hidegui on", "render").replaceAll("\\[screen].*\\R", ""));
        assertFalse(run("hidegui off", "render").isEmpty());
    }

    @Test
    void toggleKeyFlipsShowHudSavesItAndIsIgnoredUnderAScreen() throws IOException {
        config("");
        // A press only queues a click that the next tick handles; the § codes are the game's
        // formatting codes: gold bold, then red OFF or green ON.
        assertTrue(run("press key.statisticshud.toggle", "tick 1").contains("[action bar] §6§l[Stats Overlay] : §cOFF"));
        assertEquals(false, file().get("showHud"));
        assertTrue(run("press key.statisticshud.toggle", "tick 1").contains("[Stats Overlay] : §aON"));
        assertEquals(true, file().get("showHud"));

        assertFalse(run("screen pause", "press key.statisticshud.toggle", "tick 1").contains("[action bar]"));
        assertTrue(ModConfig.SHOW_HUD.get());
        run("screen none", "tick 1");
    }

    @Test
    void configKeyOpensThisModsScreenOverTheCurrentOne() {
        String out = run("screen pause", "press key.statisticshud.open_config", "tick 1");
        assertTrue(out.contains("[screen] ConfigurationScreen of statisticshud, parent PauseScreen"));
        // setScreen(null) prints no mouse line, so the grab comes from the tick after the close.
        assertTrue(run("screen none", "tick 1").contains("[mouse] grabbed"));
        assertTrue(run("press key.statisticshud.open_config", "tick 1").contains("ConfigurationScreen of statisticshud, parent none"));
        assertTrue(run("press key.unknown").contains("unknown key mapping"));
        run("screen none", "tick 1");
    }

    @Test
    void statsRequestOnEveryTwentiethLocalPlayerTick() {
        String request = "[server] stats request received";
        // Steps single ticks until a request appears, lining up with the 20-tick cycle whatever
        // earlier tests left.
        for (int i = 0; i < 20 && !run("tick 1").contains(request); i++) { }
        LocalPlayer other = new LocalPlayer(Minecraft.getInstance().level, 5, 64, 5);
        // Another player's ticks don't count: after 19 of them, 19 local ticks still send nothing
        // and the 20th does.
        for (int i = 0; i < 19; i++) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(other));
        assertFalse(run("tick 19").contains(request));
        assertTrue(run("tick 1").contains(request));
    }

    @Test
    void worldClockAdvancesWithClientTicks() throws IOException {
        config("");
        // Level time 1000 is 07:00, one hour of 1000 ticks after 06:00 at 0, so 100 ticks add six
        // minutes.
        assertTrue(run("daytime 1000", "render").contains("World Time: 07:00"));
        assertTrue(run("tick 100", "render").contains("World Time: 07:06"));
        // The press opens a screen on this tick after the level reaches 1101, and an open screen
        // stops the level clock.
        run("press key.statisticshud.open_config", "tick 1", "render");
        // While paused, the HUD clock still counts client ticks: 1101 plus 100 is 1201, or 07:12.
        assertTrue(run("tick 100", "render", "screen none").contains("World Time: 07:12"));
        // With the daylight cycle off the level stays at 1101 and the clock reads 07:06.
        assertTrue(run("daylight off", "tick 100", "render").contains("World Time: 07:06"));
        run("daylight on");
        assertEquals(1101, Minecraft.getInstance().level.getDayTime());
    }
}
