// Stand-in for Brigadier's command, not the real thing.
package com.mojang.brigadier;

public interface Command {
	int run(Object context);
}
