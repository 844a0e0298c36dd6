// Stand-in for Minecraft's CommandSourceStack: a player running a command, with its permission, server and chat.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(ServerPlayer player) {
	public boolean hasPermission(int level) { return player.permission >= level; }
	/**
	 * Never throws here, as every source is a player; Minecraft's throws when the source has no
	 * player.
	 */
	public ServerPlayer getPlayerOrException() { return player; }
	public Entity getEntity() { return player; }
	public MinecraftServer getServer() { return player.server; }
	public RegistryAccess registryAccess() { return player.server.registryAccess(); }
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { player.sendSystemMessage(message.get()); }
	public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
