// Stand-in for Minecraft's client renderer: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add(String.format("\"%s\" at (%d, %d) #%08X", text, x, y, colour));
    }
}
