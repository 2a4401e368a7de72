package com.fennorex.statisticshud;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.slf4j.Logger;

@Mod(StatisticsHUD.MODID)
public class StatisticsHUD {
    public static final String MODID = "statisticshud";
    private static final Logger LOGGER = LogUtils.getLogger();

    public StatisticsHUD(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("StatisticsHUD Mod dang duoc khoi tao!");

        // Khởi tạo Config (Chạy ở cả 2 bên Client và Server)
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.CLIENT, ModConfig.SPEC, "stats_overlay.toml");
        modEventBus.addListener(ModConfigEvent.Loading.class, this::onConfigLoad);
        modEventBus.addListener(ModConfigEvent.Reloading.class, this::onConfigLoad);

        // Khởi tạo riêng biệt cho Client
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            // Client-only classes are reached only inside this check, so a dedicated server never
            // loads StatisticsHUDClient.
            StatisticsHUDClient.init(modEventBus);

            // This factory serves the mod list's config button. The open-config hotkey looks up
            // the same factory through IConfigScreenFactory.getForMod.
            modContainer.registerExtensionPoint(
                    IConfigScreenFactory.class, 
                    (container, parent) -> new ConfigurationScreen(container, parent)
            );
        }
    }

    /**
     * Acts only on this mod's SPEC. Names from latestFeatures that the saved order lacks are
     * added, and the user's existing order is kept.
     */
    private void onConfigLoad(ModConfigEvent event) {
        // Kiểm tra xem có đúng file config của mình bị "reload/khởi tạo" không
        if (event.getConfig().getSpec() == ModConfig.SPEC) {
            
            // Lấy danh sách ORDER hiện tại người chơi đang dùng
            List<? extends String> currentOrder = ModConfig.HUD_ORDER.get();
            
            // Tạo danh sách tính năng MỚI NHẤT mà mình vừa update
            List<String> latestFeatures = Arrays.asList(
                "fps", "coords", "time_played", "game_time", "deaths", "distance", "mob_kills", "jumps",
                "sneak_time", "villagers", "fish", "damage_dealt", "damage_taken", "raids_won",
                "times_slept", "leave_game", "items_dropped", "items_enchanted",
                "blocks_mined", "food_eaten"
            );

            // Kiểm tra xem có cái nào MỚI mà người dùng chưa có không
            List<String> missingKeys = new ArrayList<>();
            for (String key : latestFeatures) {
                if (!currentOrder.contains(key)) {
                    missingKeys.add(key);
                }
            }

            // Nếu có tính năng mới, tự động tiêm vào bảng sắp xếp
            if (!missingKeys.isEmpty()) {
                // A mutable copy, so inserting does not touch the list held by the config value.
                List<String> updatedOrder = new ArrayList<>(currentOrder);
                
                // Đẩy 'game_time' lên ngay sau 'time_played' nếu đang thiếu
                if (missingKeys.contains("game_time")) {
                    missingKeys.remove("game_time");
                    // For example, [fps, coords, time_played, deaths] with game_time missing
                    // becomes [fps, coords, time_played, game_time, deaths].
                    int index = updatedOrder.indexOf("time_played");
                    if (index != -1) {
                        updatedOrder.add(index + 1, "game_time");
                    } else {
                        updatedOrder.add("game_time"); // Đề phòng lỗi, thêm đại vào cuối
                    }
                }
                
                // Đẩy tất cả các tính năng còn lại (thiếu) xuống cuối danh sách
                updatedOrder.addAll(missingKeys);
                
                // Lưu đè lại lên file toml
                ModConfig.HUD_ORDER.set(updatedOrder);
                // set() only changes the in-memory value; save() writes it to the file.
                ModConfig.SPEC.save(); // Ép lưu ngay lập tức
                
                // game_time was removed from missingKeys above, so it does not appear in this
                // message even when it was added.
                LOGGER.info("StatisticsHUD: Da tu dong phat hien va bo sung cac tinh n\u0103ng moi vao file config cu: {}", missingKeys);
            }
        }
    }
}
