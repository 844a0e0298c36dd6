package com.chad.tensuradeaths.client;

import com.chad.tensuradeaths.DeathQuotes;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Chooses the animation by reading the wording of the death message.
 *
 * <p>The {@code TranslatableContents} keys are inspected directly, not the English text
 * via {@code getString()}, so the choice does not depend on the language.</p>
 */
public final class DeathCauses {

	/** The namespace under which {@link DeathQuotes} writes its lines. */
	private static final String ASKED = "death.attack.tensura_deaths.";

	private static final String[] BLASTS = {"explosion", "explode", "fireworks", "badrespawnpoint"};
	private static final String[] DROWNING = {"drown", "water_elemental", "water_breath"};
	/** Burning. */
	private static final String[] FIRES = {"infire", "onfire", "lava", "hotfloor", "fireball", "flame",
			"burn", "fire_elemental", "heat_wave"};
	/**
	 * The falls that vanilla words {@code death.attack.*} and not {@code death.fell.*}
	 * (flying into a wall, stalagmite).
	 */
	private static final String[] FALLS = {"flyintowall", "stalagmite"};

	private DeathCauses() {}

	/**
	 * Which style the death <em>asks</em> for, if it is one of ours: the first segment of
	 * its key after the prefix, or {@code null}.
	 */
	public static DeathStyle asked(Component message) {
		// Announcements are unwrapped, so the original death decides.
		Component death = DeathQuotes.source(message);
		if (death == null || !(death.getContents() instanceof TranslatableContents translatable)) {
			return null;
		}
		String key = translatable.getKey();
		if (!key.startsWith(ASKED)) {
			return null;
		}
		// For example "death.attack.tensura_deaths.predator.3" gives "predator"; byId decides what
		// an unknown id maps to.
		String style = key.substring(ASKED.length());
		int dot = style.indexOf('.');
		return DeathStyle.byId(dot < 0 ? style : style.substring(0, dot));
	}

	/** Derives the animation from the death message: a fall is a fall, whatever the attacker. */
	public static DeathStyle of(Component message) {
		Component death = DeathQuotes.source(message);
		if (death == null || !(death.getContents() instanceof TranslatableContents translatable)) {
			return null;
		}
		// Lowercased so that camel-case keys such as "inFire" and "flyIntoWall" match the
		// lowercase words.
		String key = translatable.getKey().toLowerCase(Locale.ROOT);
		if (!key.startsWith("death.")) {
			return null;
		}
		// The first matching group wins, so a key naming both a blast word and a fire word plays
		// Blast.
		if (names(key, BLASTS)) {
			return DeathStyle.BLAST;
		}
		if (names(key, DROWNING)) {
			return DeathStyle.DROWNED;
		}
		if (names(key, FIRES)) {
			return DeathStyle.BLACK_FLAME;
		}
		// `death.fell.accident.*` for everything fallen, `death.fell.assist.*` if someone
		// pushed you off it; both are a hard landing.
		if (key.startsWith("death.fell.") || key.equals("death.attack.fall")
				|| key.startsWith("death.attack.fall.") || names(key, FALLS)) {
			return DeathStyle.HARD_LANDING;
		}
		return null;
	}

	/**
	 * A plain substring test, so a word can match anywhere in the key, not only a whole segment.
	 */
	private static boolean names(String key, String[] words) {
		for (String word : words) {
			if (key.contains(word)) {
				return true;
			}
		}
		return false;
	}
}
