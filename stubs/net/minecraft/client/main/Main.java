// Stand-in for the game's entry point net.minecraft.client.main.Main: a short client that loads the mod as
// NeoForge would, joins a stand-in world and plays the game from commands typed on standard input.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.fennorex.statisticshud.StatisticsHUD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Main {
    private static final Map<String, KeyMapping> KEYS = new HashMap<>();
    private static IEventBus modBus;
    private static ModContainer container;

    public static void main(String[] args) throws IOException {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!execute(line)) break;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("bad arguments: " + line);
            }
        }
    }

    /**
     * Unlike the game's Main, this opens no window: it builds the mod from its descriptor, reads
     * its configs and joins a world with a player at 0, 64, 0.
     */
    public static void start(Path gameDirectory) throws IOException {
        Config mods;
        try (var in = Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            mods = TomlFormat.instance().createParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        List<Config> entries = mods.get("mods");
        String modId = entries.get(0).get("modId");
        container = new ModContainer(modId);
        ModList.get().add(modId, container);
        modBus = BusBuilder.builder().build();
        FMLEnvironment.dist = Dist.CLIENT;
        new StatisticsHUD(modBus, container);

        for (KeyMapping key : modBus.post(new RegisterKeyMappingsEvent()).mappings) {
            KEYS.put(key.getName(), key);
        }
        Minecraft mc = Minecraft.getInstance();
        mc.gameDirectory = gameDirectory;
        loadConfigs(false);

        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, 0, 64, 0);
        mc.connection = new ClientPacketListener();
    }

    /** Reads each registered config from the game folder's config/, as the loader does at start and when the file changes. */
    private static void loadConfigs(boolean reload) {
        for (ModConfig config : container.getConfigs()) {
            config.getSpec().load(Minecraft.getInstance().gameDirectory.resolve("config").resolve(config.getFileName()));
            modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    /** Runs one command; false once the client should quit. */
    public static boolean execute(String line) {
        String[] words = line.trim().split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        switch (words[0]) {
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    if (mc.level.tickDayTime && !mc.isPaused()) mc.level.dayTime++;
                    // Only Post events fire here; the game fires Pre events each tick too.
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
                }
            }
            case "press" -> {
                KeyMapping key = KEYS.get(words[1]);
                if (key == null) System.out.println("unknown key mapping: " + words[1]);
                else key.click();
            }
            case "render" -> {
                // A fixed 427 by 240 GUI, where the game's size follows the window and GUI scale.
                GuiGraphics graphics = new GuiGraphics(427, 240);
                // Only these two layers and only their Post events are posted; the game posts Pre
                // and Post for every layer it draws.
                NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.HOTBAR, graphics));
                NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.CHAT, graphics));
                graphics.calls.forEach(System.out::println);
            }
            case "pos" -> {
                mc.player.x = Double.parseDouble(words[1]);
                mc.player.y = Double.parseDouble(words[2]);
                mc.player.z = Double.parseDouble(words[3]);
            }
            case "daytime" -> mc.level.dayTime = Long.parseLong(words[1]);
            case "daylight" -> mc.level.tickDayTime = words[1].equals("on");
            case "fps" -> mc.fps = Integer.parseInt(words[1]);
            case "screen" -> mc.setScreen(words[1].equals("pause") ? new PauseScreen() : null);
            case "hidegui" -> mc.options.hideGui = words[1].equals("on");
            case "reload" -> loadConfigs(true);
            case "quit" -> {
                return false;
            }
            case "" -> { }
            default -> System.out.println("unknown command: " + words[0]);
        }
        return true;
    }
}
