// Stand-in for the game's class net.minecraft.client.MouseHandler.
package net.minecraft.client;

public class MouseHandler {
    private boolean grabbed;

    public boolean isMouseGrabbed() { return grabbed; }

    /**
     * Skips the game's window-focus check.
     */
    public void grabMouse() {
        grabbed = true;
        System.out.println("[mouse] grabbed");
    }

    public void releaseMouse() {
        grabbed = false;
        System.out.println("[mouse] released");
    }
}
