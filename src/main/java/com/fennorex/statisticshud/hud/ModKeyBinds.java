/*
 * Declares two client key mappings in the misc category: K for toggling the HUD and F7 for opening
 * the config. registerKeys hands both to the key mapping registration event so the game knows
 * them.
 */
package com.fennorex.statisticshud.hud;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

public class ModKeyBinds {
    public static final KeyMapping TOGGLE_HUD_KEY = new KeyMapping(
        "key.statisticshud.toggle",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_K,
        KeyMapping.Category.MISC
    );

    public static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
        "key.statisticshud.open_config",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_F7,
        KeyMapping.Category.MISC
    );

    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_HUD_KEY);
        event.register(OPEN_CONFIG_KEY);
    }
}
