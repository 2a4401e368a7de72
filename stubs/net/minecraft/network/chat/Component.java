// Stand-in for the game's class net.minecraft.network.chat.Component: plain text.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(String text) { return new Component(text); }
}
