// Stand-in for Minecraft's ServerPlayer: a player on the server; its death message goes to every player's chat.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/**
 * Players other than the local one revive after dying, which Minecraft's players do not.
 */
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final int permission;

	public ServerPlayer(MinecraftServer server, String name, int permission) {
		super(name);
		this.server = server;
		this.permission = permission;
	}

	@Override protected void die() {
		Component message = getCombatTracker().getDeathMessage();
		server.getPlayerList().forEach(player -> player.sendSystemMessage(message));
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null && minecraft.player.serverPlayer == this) {
			minecraft.getConnection().handlePlayerCombatKill(message);
		} else {
			minecraft.tell(this::revive);
		}
	}

	public void sendSystemMessage(Component message) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null && minecraft.player.serverPlayer == this) {
			minecraft.player.displayClientMessage(message, false);
		}
	}
}
