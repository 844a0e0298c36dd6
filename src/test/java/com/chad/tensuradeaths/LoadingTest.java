/*
 * Checks that starting the game constructs the mod. The server dispatcher must know kill, the
 * client one tensuradeaths, and DeathScreen must carry DeathScreenAccessor.
 */
package com.chad.tensuradeaths;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chad.tensuradeaths.mixin.client.DeathScreenAccessor;

import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test void constructionRegistersTheCommandsAndTheMixinsApply() throws Exception {
		Game.play();
		assertTrue(Main.SERVER.getCommands().getDispatcher().knows("kill"));
		assertTrue(Main.CLIENT_COMMANDS.knows("tensuradeaths"));
		assertTrue(DeathScreenAccessor.class.isAssignableFrom(DeathScreen.class));
	}
}
