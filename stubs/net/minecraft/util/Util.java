// Stand-in for the game's utilities, not the real thing.
package net.minecraft.util;

public class Util {
	public static long getMillis() { return System.nanoTime() / 1_000_000L; }
}
