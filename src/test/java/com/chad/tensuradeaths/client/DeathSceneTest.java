/*
 * Tests the scene drawn over the death screen. A death shows a style's shader, its title, a notice
 * and Respawn, and respawning passes through Mending before closing. Any other screen stops the
 * scene. DeathConfig.pick is checked for asked styles, causes, no repeats and turn order. A style
 * whose shader program lacks a needed uniform must report not ready.
 */
package com.chad.tensuradeaths.client;

import static org.junit.jupiter.api.Assertions.*;

import com.chad.tensuradeaths.Game;

import java.io.ByteArrayInputStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

import org.junit.jupiter.api.Test;

class DeathSceneTest {
	private static final Component GENERIC = Component.translatable("death.attack.generic");

	@Test void aDeathPlaysTheSceneAndRespawnPlaysTheWayBack() throws Exception {
		String said = Game.play("/kill 1", "wait 3", "look");
		assertTrue(said.contains("[look] shader death_glass") && said.contains("text \"YOU DIED!\""), said);
		assertTrue(said.contains("text \"<Notice> Steve ") && said.contains("text \"[Respawn]\""), said);
		said = Game.play("click Respawn", "wait 3");
		// Mending must be the last screen before none, and the client must end with no screen
		// open.
		assertTrue(said.endsWith("[screen] Mending\n[screen] none\n") && Minecraft.getInstance().screen == null, said);
	}

	@Test void anyOtherScreenEndsTheScene() throws Exception {
		String said = Game.play("/kill 2", "wait 0.5", "config", "wait 0.5", "look");
		assertFalse(said.substring(said.indexOf("[screen] ConfigurationScreen")).contains("shader"), said);
		// Closes the config and respawns, so the next test starts alive.
		Game.play("esc", "wait 2", "click Respawn", "wait 3");
	}

	@Test void pickHonoursAskedDeathsCausesAndTheChoice() throws Exception {
		assertEquals(DeathStyle.INSTANT_SLASH, DeathConfig.pick(Component.translatable("death.attack.tensura_deaths.slash.3")));
		assertEquals(DeathStyle.BLACK_FLAME, DeathConfig.pick(Component.translatable("death.attack.lava")));
		DeathStyle last = DeathConfig.pick(GENERIC);
		// Arguments are evaluated left to right, so each check compares the previous pick with the
		// new one: fifty generic picks in a row must never repeat.
		for (int i = 0; i < 50; i++) assertNotEquals(last, last = DeathConfig.pick(GENERIC));
		Game.config("animation = \"IN_TURN\"\nmatch_cause = false\n");
		try {
			List<DeathStyle> any = List.of(DeathStyle.ANY);
			int first = any.indexOf(DeathConfig.pick(GENERIC));
			// With IN_TURN and match_cause off, the cause is ignored and picks follow
			// DeathStyle.ANY in order. If first is the last index, (first + 1) % size wraps to 0.
			assertEquals(any.get((first + 1) % any.size()), DeathConfig.pick(Component.translatable("death.attack.lava")));
		} finally {
			Game.config("");
		}
	}

	@Test void aStyleWhoseProgramLacksAUniformIsNotReady() throws Exception {
		ResourceProvider real = at -> DeathSceneTest.class.getResourceAsStream("/assets/" + at.namespace() + "/" + at.path());
		// Re-registers the shaders with death_glass.json swapped for a program declaring only
		// Size. SHATTERED_GLASS then lacks a uniform it needs, so it is not ready and preview
		// refuses it.
		DeathShaders.register(new RegisterShadersEvent(at -> at.path().endsWith("death_glass.json") ? new ByteArrayInputStream(
				"{'vertex': 'tensura_deaths:death', 'fragment': 'tensura_deaths:death', 'uniforms': [{'name': 'Size'}]}".getBytes()) : real.open(at)));
		try {
			assertFalse(DeathShaders.ready(DeathStyle.SHATTERED_GLASS));
			assertTrue(Game.play("/tensuradeaths preview glass", "wait 0.1").contains("[chat] Shattered Glass cannot be shown"));
		} finally {
			// Registering again from the classpath restores the glass program even after a failed
			// assertion, which the last check confirms.
			DeathShaders.register(new RegisterShadersEvent(real));
		}
		assertTrue(DeathShaders.ready(DeathStyle.SHATTERED_GLASS));
	}
}
