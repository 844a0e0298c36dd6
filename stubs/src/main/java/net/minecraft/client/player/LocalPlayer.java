// Stand-in for Minecraft's LocalPlayer: the client's player, mirroring its server player; its chat is printed.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.name);
		this.serverPlayer = serverPlayer;
	}

	/**
	 * Revives and handles the respawn at once, where Minecraft's player only sends a respawn
	 * request to the server.
	 */
	public void respawn() {
		serverPlayer.revive();
		Minecraft.getInstance().getConnection().handleRespawn();
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println("[chat] " + message.getString());
	}

	@Override public boolean isDeadOrDying() { return serverPlayer.isDeadOrDying(); }
	@Override public LivingEntity getKillCredit() { return serverPlayer.getKillCredit(); }
}
