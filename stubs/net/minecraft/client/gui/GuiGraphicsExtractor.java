// Stand-in for the game's drawing, not the real thing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void text(Font font, String text, int x, int y, int color, boolean shadow) { drawn.add("  \"" + text + "\" at " + x + "," + y + "\n"); }
}
