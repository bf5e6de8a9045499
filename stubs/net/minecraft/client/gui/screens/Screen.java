// Stand-in for the game's screen, not the real thing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
	private final Component title;
	public final List<AbstractWidget> renderables = new ArrayList<>();
	protected Minecraft minecraft;
	protected Font font;
	protected int width, height;

	public Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }

	public final void init(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = minecraft.getWindow().getGuiScaledWidth();
		this.height = minecraft.getWindow().getGuiScaledHeight();
		// Only renderables are cleared here; the game also clears its input and narration widget
		// lists.
		renderables.clear();
		init();
	}

	protected void init() {}
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public void onClose() { minecraft.gui.setScreen(null); }

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables) widget.extractRenderState(graphics);
	}
}
