// Stand-in for Brigadier's literal builder, not the real thing.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder {
	public final String literal;
	public Command command;

	public LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public LiteralArgumentBuilder executes(Command command) { this.command = command; return this; }
}
