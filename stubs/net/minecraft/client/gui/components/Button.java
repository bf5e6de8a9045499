// Stand-in for the game's button, not the real thing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;

	private Button(Component message, OnPress onPress) { text = "[" + message.getString() + "]"; this.onPress = onPress; }
	public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
	/**
	 * Width and height are ignored here, unlike the game's builder, which sizes the button.
	 */
	public Button bounds(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
	public Button build() { return this; }
	public void onPress() { onPress.onPress(this); }

	public interface OnPress { void onPress(Button button); }
}
