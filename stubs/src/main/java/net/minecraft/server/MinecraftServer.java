// Stand-in for Minecraft's integrated server: one world with its players, registries and command dispatcher.
package net.minecraft.server;

import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	/**
	 * Fixed players here; Minecraft's list follows joins and leaves.
	 */
	private final List<ServerPlayer> players = List.of(new ServerPlayer(this, "Steve", 4), new ServerPlayer(this, "Alex", 0));
	private final RegistryAccess registries = new RegistryAccess();
	private final Commands commands = new Commands();

	public List<ServerPlayer> getPlayerList() { return players; }
	public RegistryAccess registryAccess() { return registries; }
	public Commands getCommands() { return commands; }
}
