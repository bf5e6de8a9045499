// Stand-in for Brigadier's dispatcher, not the real thing.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher {
	private final Map<String, Command> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder command) { commands.put(command.literal, command.command); }

	public int execute(String input, Object source) {
		// Only the first word counts; Brigadier parses arguments and throws CommandSyntaxException
		// instead.
		Command command = commands.get(input.split(" ")[0]);
		if (command == null) throw new IllegalArgumentException("unknown command: " + input);
		return command.run(source);
	}
}
