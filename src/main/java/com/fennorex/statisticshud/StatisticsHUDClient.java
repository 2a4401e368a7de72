package com.fennorex.statisticshud;

import com.fennorex.statisticshud.counter.DistanceFetchCounter;
import com.fennorex.statisticshud.counter.GeneralStatsCounter;
import com.fennorex.statisticshud.hud.GeneralStatsDisplay;
import com.fennorex.statisticshud.hud.ModKeyBinds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforgespi.language.IModInfo;

/**
 * Client-side hooks. The static strings are rewritten on each local player tick and read when
 * drawing.
 */
public class StatisticsHUDClient {
    
    // KHO CHỨA CHUỖI HIỂN THỊ
    public static String currentFpsString = "FPS: 0";
    public static String currentCoordsString = "XYZ: 0 / 0 / 0";

    // KHỞI TẠO LISTENER
   public static void init(IEventBus modEventBus) {
        // With a null bus the key bindings are not registered, but the game-bus listeners are
        // still added.
        if (modEventBus != null) {
            modEventBus.addListener(ModKeyBinds::registerKeys);
        }

        NeoForge.EVENT_BUS.addListener(StatisticsHUDClient::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(StatisticsHUDClient::onRenderGui);
        
        // Đăng ký Listener đo Game Time ở cuối mỗi tick
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, StatisticsHUDClient::onGameClockTick);
    }

    // HÀM ĐO THỜI GIAN KHI BẤM ESC, VẪN ĐẾM BÌNH THƯỜNG
    private static void onGameClockTick(ClientTickEvent.Post event) {
        // Chỉ tính giờ nếu người chơi đang ở trong thế giới game
        if (Minecraft.getInstance().level != null) {
            // ClientTickEvent.Post keeps firing while the game is paused, so this clock keeps
            // counting; it stops only when no level is loaded.
            GeneralStatsCounter.clientTick();
        }
    }

    // CÁC LOGIC MỖI TICK
    private static void onPlayerTick(PlayerTickEvent.Post event) {

        // This runs before the local-player filter, so it receives every player tick event on both
        // sides.
        DistanceFetchCounter.tickRequest(event);

        Minecraft mc = Minecraft.getInstance();

        // Player ticks fire for every player and, in singleplayer, on both logical sides. This
        // keeps the updates to the local client player only.
        if (event.getEntity().level().isClientSide() && event.getEntity() == mc.player)
        {
            if (mc.player != null) {
                // Cập nhật FPS
                currentFpsString = "FPS: " + mc.getFps();
                
                // Cập nhật Tọa độ và ghi thẳng vào biến String
                double x = mc.player.getX();
                double y = mc.player.getY();
                double z = mc.player.getZ();
                // Uses one decimal place; String.format follows the default locale, so the decimal
                // separator can differ.
                currentCoordsString = String.format("XYZ: %.1f / %.1f / %.1f", x, y, z);
            }
            
            // --- KHÓA LẠI CHUỘT KHI KHÔNG MỞ MÀN HÌNH NÀO ---
            if (mc.screen == null && !mc.mouseHandler.isMouseGrabbed()) {
                mc.mouseHandler.grabMouse();
            }

            // --- LOGIC BẬT/TẮT HUD BẰNG PHÍM TẮT ---
            // Không được bấm nếu đang mở Menu/Chat/Config (phải đang ở trong game)
            if (mc.screen == null) {
                // The loop drains every queued press. An even number of presses in one tick leaves
                // the HUD state unchanged.
                while (ModKeyBinds.TOGGLE_HUD_KEY.consumeClick()) {
                    // Đảo ngược trạng thái True -> False, False -> True
                    boolean currentState = ModConfig.SHOW_HUD.get();
                    ModConfig.SHOW_HUD.set(!currentState);
                    
                    // Saved right away so the toggle survives a restart.
                    ModConfig.SPEC.save(); // Lưu Config ngay

                    // Gửi 1 tin nhắn mờ trên màn hình Minecraft thông báo đã bật hay tắt
                    String statusMsg = !currentState ? "§aON" : "§cOFF";
                    // Passing true shows the message above the hotbar instead of in chat.
                    mc.player.displayClientMessage(Component.literal("§6§l[Stats Overlay] : " + statusMsg), true);
                }
            }

            // --- LOGIC MỞ MENU CONFIG BẰNG PHÍM TẮT ---
            while (ModKeyBinds.OPEN_CONFIG_KEY.consumeClick()) {
                Screen configScreen = null;
                ModContainer modContainer = ModList.get().getModContainerById(StatisticsHUD.MODID).orElse(null);
                
                if (modContainer != null) {
                    IModInfo modInfo = modContainer.getModInfo();
                    // The current screen becomes the parent so closing the config returns to it.
                    // It is null when the key is pressed in game.
                    configScreen = IConfigScreenFactory.getForMod(modInfo)
                        .map(factory -> factory.createScreen(modContainer, mc.screen)).orElse(null);
                }
                
                if (configScreen != null) {
                    mc.setScreen(configScreen);
                } else {
                    // Passing false sends this message to chat, where it stays visible.
                    mc.player.displayClientMessage(
                        Component.literal("§c[StatisticsHUD] Không tìm thấy thư viện giao diện Config! Vui lòng chỉnh trong file .toml"), 
                        false
                    );
                }
            }
        }
    }

    // CÁC LOGIC MỖI FRAME
    private static void onRenderGui(RenderGuiLayerEvent.Post event) {
        // Drawn once per frame, right after the hotbar layer, so it stacks above it.
        if (event.getName().equals(VanillaGuiLayers.HOTBAR)) {
            GeneralStatsDisplay.render(event);
        }
    }
}
