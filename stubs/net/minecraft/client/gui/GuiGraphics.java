// Stand-in for the game's class net.minecraft.client.gui.GuiGraphics: records each draw call for the host to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> calls = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Logs raw corners and only the pose's x scale; the game draws through the whole pose.
        calls.add(String.format("box %d %d %d %d %08X scale %.2f", x1, y1, x2, y2, color, pose.m00()));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" %d %d %08X shadow %b scale %.2f", text, x, y, color, shadow, pose.m00()));
    }
}
