// Stand-in for Minecraft's ReceivingLevelScreen: the loading screen (the stand-in's one world never loads another).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
	public ReceivingLevelScreen() { super(Component.translatable("multiplayer.downloadingTerrain")); }
}
