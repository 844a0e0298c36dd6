/*
 * Checks how deaths are reworded. Ordinary damage deaths are announced with a line of their
 * matching style, and DeathCauses maps vanilla death keys to styles or to null. Predator keys name
 * the killer only when one is given. The last test checks that announce leaves an already reworded
 * message alone. Only the first test plays the game; the others call DeathQuotes and DeathCauses
 * directly.
 */
package com.chad.tensuradeaths;

import static org.junit.jupiter.api.Assertions.*;

import com.chad.tensuradeaths.client.DeathCauses;
import com.chad.tensuradeaths.client.DeathStyle;

import java.util.List;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class DeathQuotesTest {
	private static final Component ALEX = Component.literal("Alex");
	private static final Component STEVE = Component.literal("Steve");

	@Test void otherDeathsAreAnnouncedWithALineOfTheirKind() throws Exception {
		String said = Game.play("/damage Alex 100 minecraft:explosion");
		assertTrue(DeathKillTest.lines("blast", "Alex").contains(DeathKillTest.chat(said, "Alex")), said);
		said = Game.play("/damage Alex 100 minecraft:player_attack by Steve");
		// A player-attack death by Steve may produce either of these two lines, so both are
		// accepted.
		assertTrue(List.of("Alex was slimed by Steve", "Alex was capped by Steve").contains(DeathKillTest.chat(said, "Alex")), said);
	}

	@Test void causesChooseTheirStyle() {
		// The variant key explosion.player must map like a blast death, and a generic death has no
		// style, shown by null.
		assertEquals(DeathStyle.BLAST, DeathCauses.of(Component.translatable("death.attack.explosion.player")));
		assertEquals(DeathStyle.DROWNED, DeathCauses.of(Component.translatable("death.attack.drown")));
		assertEquals(DeathStyle.BLACK_FLAME, DeathCauses.of(Component.translatable("death.attack.inFire")));
		assertEquals(DeathStyle.HARD_LANDING, DeathCauses.of(Component.translatable("death.fell.accident.generic")));
		assertNull(DeathCauses.of(Component.translatable("death.attack.generic")));
	}

	@Test void predatorLinesNameTheKillerOnlyWhenThereIsOne() {
		// With a killer, the bare key gives the possessive form. The .player key without one names
		// Predator alone. A numbered key without one drops the "by" clause.
		assertEquals("Alex was devoured by Steve's Predator", DeathQuotes.message("death.attack.tensura_deaths.predator", ALEX, STEVE).getString());
		assertEquals("Alex was devoured by Predator", DeathQuotes.message("death.attack.tensura_deaths.predator.player", ALEX, null).getString());
		assertEquals("Alex was devoured", DeathQuotes.message("death.attack.tensura_deaths.predator.1", ALEX, null).getString());
	}

	@Test void announcedAndOwnDeathsAreLeftAsTheyAre() {
		// Passing announce's own result back in, or a message already under the mod's key, must
		// return that very object, so it is not reworded twice.
		Component announced = DeathQuotes.announce(Component.translatable("death.attack.lava", ALEX), ALEX, null, false);
		assertSame(announced, DeathQuotes.announce(announced, ALEX, null, false));
		Component own = Component.translatable("death.attack.tensura_deaths.glass.2", ALEX);
		assertSame(own, DeathQuotes.announce(own, ALEX, null, false));
	}
}
