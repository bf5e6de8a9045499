// Stand-in for the game's font, not the real thing.
package net.minecraft.client.gui;

public class Font {
	/**
	 * Six per character here; the game's font measures each glyph.
	 */
	public int width(String text) { return text.length() * 6; }
}
