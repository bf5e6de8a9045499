// Stand-in for Fabric API's client commands, not the real thing.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class ClientCommands {
	public static LiteralArgumentBuilder literal(String name) { return new LiteralArgumentBuilder(name); }
}
