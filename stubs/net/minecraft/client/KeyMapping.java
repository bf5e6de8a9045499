// Stand-in for the game's key mapping, not the real thing.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public final String name;
	public final int key;
	public final Category category;
	private int clicks;

	/**
	 * The type is ignored here; the game builds its key from type and code.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.name = name; this.key = key; this.category = category; }

	public void click() { clicks++; }
	public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
