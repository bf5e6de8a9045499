// Stand-in for the game's text box, not the real thing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private int maxLength = 32;

	/**
	 * Font, size and message are ignored here; the game's box uses them.
	 */
	public EditBox(Font font, int x, int y, int width, int height, Component message) { this.x = x; this.y = y; }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	public void setValue(String value) { text = value.substring(0, Math.min(value.length(), maxLength)); }
	public String getValue() { return text; }
}
