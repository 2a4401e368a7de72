// Stand-in for the game's class net.minecraft.stats.Stats: custom stats are their game ids.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Custom stats here are plain "minecraft:" strings used as both key and value, with no formatter,
 * while the game registers ResourceLocation ids with a StatFormatter in its built-in registries.
 */
public class Stats {
    public static final Registry<String> CUSTOM_STAT = new Registry<>();
    public static final Registry<StatType<?>> STAT_TYPE = new Registry<>();
    public static final StatType<String> CUSTOM = STAT_TYPE.register("minecraft:custom", new StatType<>(CUSTOM_STAT));
    public static final StatType<Block> BLOCK_MINED = STAT_TYPE.register("minecraft:mined", new StatType<>(BuiltInRegistries.BLOCK));
    public static final StatType<Item> ITEM_USED = STAT_TYPE.register("minecraft:used", new StatType<>(BuiltInRegistries.ITEM));

    public static final String LEAVE_GAME = custom("leave_game");
    public static final String PLAY_TIME = custom("play_time");
    public static final String WALK_ONE_CM = custom("walk_one_cm");
    public static final String CROUCH_ONE_CM = custom("crouch_one_cm");
    public static final String SPRINT_ONE_CM = custom("sprint_one_cm");
    public static final String WALK_ON_WATER_ONE_CM = custom("walk_on_water_one_cm");
    public static final String FALL_ONE_CM = custom("fall_one_cm");
    public static final String FLY_ONE_CM = custom("fly_one_cm");
    public static final String WALK_UNDER_WATER_ONE_CM = custom("walk_under_water_one_cm");
    public static final String MINECART_ONE_CM = custom("minecart_one_cm");
    public static final String BOAT_ONE_CM = custom("boat_one_cm");
    public static final String PIG_ONE_CM = custom("pig_one_cm");
    public static final String HORSE_ONE_CM = custom("horse_one_cm");
    public static final String AVIATE_ONE_CM = custom("aviate_one_cm");
    public static final String SWIM_ONE_CM = custom("swim_one_cm");
    public static final String STRIDER_ONE_CM = custom("strider_one_cm");
    public static final String JUMP = custom("jump");
    public static final String DROP = custom("drop");
    public static final String DAMAGE_DEALT = custom("damage_dealt");
    public static final String DAMAGE_TAKEN = custom("damage_taken");
    public static final String DEATHS = custom("deaths");
    public static final String MOB_KILLS = custom("mob_kills");
    public static final String FISH_CAUGHT = custom("fish_caught");
    public static final String TALKED_TO_VILLAGER = custom("talked_to_villager");
    public static final String EAT_CAKE_SLICE = custom("eat_cake_slice");
    public static final String SLEEP_IN_BED = custom("sleep_in_bed");
    public static final String CROUCH_TIME = custom("sneak_time");
    public static final String RAID_WIN = custom("raid_win");
    public static final String ENCHANT_ITEM = custom("enchant_item");

    private static String custom(String name) {
        return CUSTOM_STAT.register("minecraft:" + name, "minecraft:" + name);
    }
}
