/*
 * Drives the mod's numbered kill command through Game.play and checks the printed chat. Each
 * victim's line must be one of the chosen style's numbered lines, and the command must report whom
 * it killed. The test also checks that an unknown target is reported and that a player without
 * permission is refused.
 */
package com.chad.tensuradeaths;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class DeathKillTest {
	/**
	 * Renders every variant, 1 to DeathKill.LINES, of a style's key with Steve as the killer; for
	 * example, style fall gives death.attack.tensura_deaths.fall.1 onward.
	 */
	static List<String> lines(String style, String victim) {
		return IntStream.rangeClosed(1, DeathKill.LINES).mapToObj(i -> DeathQuotes.message("death.attack.tensura_deaths."
				+ style + "." + i, Component.literal(victim), Component.literal("Steve")).getString()).toList();
	}

	/**
	 * Drops the 7-character "[chat] " prefix. It throws if no line matches; several matches are
	 * joined with no separator and then fit no single quote.
	 */
	static String chat(String said, String who) {
		return said.lines().filter(line -> line.startsWith("[chat] " + who)).reduce(String::concat).orElseThrow().substring(7);
	}

	@Test void killsOneOrSeveralPlayersWithALineOfTheStyle() throws Exception {
		String said = Game.play("/kill 3 Alex");
		assertTrue(lines("predator", "Alex").contains(chat(said, "Alex")) && said.contains("[chat] Killed Alex (Predator)"), said);
		said = Game.play("/kill 7 @a", "wait 2", "click Respawn", "wait 3");
		assertTrue(lines("fall", "Alex").contains(chat(said, "Alex")) && lines("fall", "Steve").contains(chat(said, "Steve")), said);
		assertTrue(said.contains("[chat] Killed 2 players (Hard Landing)"), said);
	}

	@Test void refusesAMissingTargetAndAPlayerWithoutPermission() throws Exception {
		assertTrue(Game.play("/kill 3 Nobody").contains("[chat] No player was found"));
		// Runs as the second listed player rather than the one Game.play types as; that source
		// must fail the requirement, so execute throws.
		assertThrows(CommandSyntaxException.class, () -> Main.SERVER.getCommands().getDispatcher()
				.execute("kill 3 Steve", new CommandSourceStack(Main.SERVER.getPlayerList().get(1))));
	}
}
