// Stand-in for NeoForge's class net.neoforged.neoforge.client.event.RenderGuiLayerEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiLayerEvent extends Event {
    private final String name;
    private final GuiGraphics guiGraphics;

    protected RenderGuiLayerEvent(String name, GuiGraphics guiGraphics) {
        this.name = name;
        this.guiGraphics = guiGraphics;
    }

    /**
     * The game gives a ResourceLocation here, plus a partial tick.
     */
    public String getName() { return name; }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Post extends RenderGuiLayerEvent {
        public Post(String name, GuiGraphics guiGraphics) { super(name, guiGraphics); }
    }
}
