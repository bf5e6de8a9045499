// Stand-in for the game's widget, not the real thing.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractWidget {
	protected int x, y;
	protected String text = "";

	public void extractRenderState(GuiGraphicsExtractor graphics) { graphics.text(Minecraft.getInstance().font, text, x, y, -1, false); }
}
