// Stand-in for the game's text component, not the real thing.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) { return () -> text; }
	static Component empty() { return literal(""); }
}
