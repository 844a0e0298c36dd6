// Stand-in for Minecraft's ReceivingLevelScreen: the loading screen, whose close Tensura Main Menu may take over.
package net.minecraft.client.gui.screens;

import com.chad.tensuramainmenu.client.frontend.FrontendHooks;

import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
	public ReceivingLevelScreen() { super(Component.translatable("multiplayer.downloadingTerrain")); }
	@Override public void onClose() { if (!FrontendHooks.loadingClosed(minecraft)) super.onClose(); }
}
