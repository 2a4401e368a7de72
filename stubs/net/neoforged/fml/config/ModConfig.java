// Stand-in for NeoForge's class net.neoforged.fml.config.ModConfig: a registered config and its file name.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, String getFileName) {
    public enum Type { CLIENT }
}
