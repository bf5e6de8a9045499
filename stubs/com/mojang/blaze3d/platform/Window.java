// Stand-in for the game's window, not the real thing.
package com.mojang.blaze3d.platform;

public class Window {
	/**
	 * Fixed size here; the game's window reports its current scaled size.
	 */
	public int getGuiScaledWidth() { return 480; }
	public int getGuiScaledHeight() { return 270; }
}
