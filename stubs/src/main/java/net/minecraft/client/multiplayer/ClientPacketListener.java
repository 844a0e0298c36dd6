// Stand-in for Minecraft's ClientPacketListener: the client's side of a death and of a respawn.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;

public record ClientPacketListener(Minecraft minecraft) {
	public void handlePlayerCombatKill(Component message) {
		minecraft.setScreen(new DeathScreen(message, minecraft.level.getLevelData().isHardcore()));
	}

	public void handleRespawn() { minecraft.setScreen(null); }
}
