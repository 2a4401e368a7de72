// Stand-in for NeoForge's interface net.neoforged.neoforge.client.gui.IConfigScreenFactory.
package net.neoforged.neoforge.client.gui;

import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

/**
 * Unlike the game's interface, this does not extend IExtensionPoint.
 */
public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen parent);

    static Optional<IConfigScreenFactory> getForMod(IModInfo info) {
        return ModList.get().getModContainerById(info.getModId())
                .flatMap(container -> container.getCustomExtension(IConfigScreenFactory.class));
    }
}
