// Stand-in for the game's input constants, not the real thing.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type { KEYSYM }
}
