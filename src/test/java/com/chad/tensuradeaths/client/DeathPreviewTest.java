/*
 * Tests the tensuradeaths client command and the animation config through printed frames. Preview
 * shows a style's shader with a Next button, and list names the ten styles in order. The config
 * either keeps Minecraft's own death screen or forces one style.
 */
package com.chad.tensuradeaths.client;

import static org.junit.jupiter.api.Assertions.*;

import com.chad.tensuradeaths.Game;

import org.junit.jupiter.api.Test;

class DeathPreviewTest {
	@Test void previewShowsAStyleThenTheNextAndEscapeEndsIt() throws Exception {
		String said = Game.play("/tensuradeaths preview blast", "wait 2", "look");
		assertTrue(said.contains("[screen] DeathPreview") && said.contains("[look] shader death_blast") && said.contains("\"[Next]\""), said);
		// Next must move from the blast shader to the drowned one, and esc must leave no screen as
		// the last printed line.
		said = Game.play("click Next", "wait 0.1", "look", "esc");
		assertTrue(said.contains("[look] shader death_drown") && said.endsWith("[screen] none\n"), said);
	}

	@Test void listNamesEveryStyle() throws Exception {
		String said = Game.play("/tensuradeaths list");
		assertTrue(said.startsWith("[chat] 1. Shattered Glass (glass)\n") && said.endsWith("[chat] 10. Black Flame (burn)\n"), said);
	}

	@Test void theConfigChoosesMinecraftsScreenOrAStyle() throws Exception {
		try {
			Game.config("animation = \"MINECRAFT\"\n");
			String said = Game.play("/damage Steve 100 minecraft:generic", "wait 0.2", "look", "click Respawn",
					"/kill 4", "wait 0.2", "look", "wait 2", "click Respawn", "wait 3");
			// With MINECRAFT chosen, the generic death draws no shader before the kill report and
			// shows the vanilla title; the asked-for style of kill 4 still plays its shader.
			assertFalse(said.substring(0, said.indexOf("[chat] Killed Steve")).contains("shader"), said);
			assertTrue(said.contains("text \"You Died!\"") && said.contains("[look] shader death_magicules"), said);
			Game.config("animation = \"PREDATOR\"\n");
			said = Game.play("/damage Steve 100 minecraft:generic", "wait 0.2", "look", "wait 2", "click Respawn", "wait 3");
			assertTrue(said.contains("[look] shader death_predator"), said);
			assertTrue(Game.play("config", "wait 0.1", "look", "esc").contains("text \"Animation: Predator\""));
		} finally {
			// Writing an empty config keeps the forced animation out of later tests, even after a
			// failed assertion.
			Game.config("");
		}
	}
}
