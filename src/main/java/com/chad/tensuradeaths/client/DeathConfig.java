package com.chad.tensuradeaths.client;

import java.util.Locale;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.TranslatableEnum;

/**
 * What a death looks like, as a client configuration.
 */
public final class DeathConfig {

	public enum Choice implements TranslatableEnum {
		RANDOM, IN_TURN, SHATTERED_GLASS, LAST_SIGHT, PREDATOR, MAGICULES, INFINITE_PRISON, INSTANT_SLASH,
		HARD_LANDING, BLAST, DROWNED, BLACK_FLAME, MINECRAFT;

		/** The style for an explicit selection, {@code null} for random, in turn and Minecraft. */
		public DeathStyle style() {
			// Matched by name, so a Choice constant picks a style only if a DeathStyle has exactly
			// the same name.
			for (DeathStyle s : DeathStyle.values()) {
				if (s.name().equals(this.name())) {
					return s;
				}
			}
			return null;
		}

		public Component getTranslatedName() {
			DeathStyle style = this.style();
			return style != null ? style.title()
					: Component.translatable("tensura_deaths.choice." + this.name().toLowerCase(Locale.ROOT));
		}
	}

	public static final ModConfigSpec SPEC;

	private static final ModConfigSpec.EnumValue<Choice> ANIMATION;
	private static final ModConfigSpec.BooleanValue MATCH_CAUSE;

	static {
		ModConfigSpec.Builder b = new ModConfigSpec.Builder();
		ANIMATION = b.comment(
				"Which death animation plays: RANDOM (a different one each death), IN_TURN (each of them in order),",
				"one by name, or MINECRAFT for Minecraft's own death screen. /tensuradeaths preview shows any of them without dying.")
				.defineEnum("animation", Choice.RANDOM);
		MATCH_CAUSE = b.comment(
				"A fall, an explosion, drowning or fire plays its own animation (Hard Landing, Blast, Drowned,",
				"Black Flame) whatever is chosen above, unless that is MINECRAFT.")
				.define("match_cause", true);
		SPEC = b.build();
	}

	/** The last animation picked, so RANDOM avoids it and IN_TURN continues after it. */
	private static DeathStyle last;

	private static final Random RANDOM = new Random();

	private DeathConfig() {}

	/**
	 * The animation for a death, or {@code null} for Minecraft's own death screen.
	 *
	 * <p>With RANDOM, a pick that hits the animation from the last death is moved on to
	 * another one.</p>
	 */
	public static DeathStyle pick(Component message) {
		// A death that was asked for plays its own animation before anything else,
		// even when MINECRAFT is chosen.
		DeathStyle asked = DeathCauses.asked(message);
		if (asked != null) {
			return asked;
		}
		// Before the config is loaded, this acts as RANDOM with cause matching on.
		Choice choice = SPEC.isLoaded() ? ANIMATION.get() : Choice.RANDOM;
		if (choice == Choice.MINECRAFT) {
			return null;
		}
		// Cause matching is skipped only when the loaded config turns it off.
		DeathStyle cause = SPEC.isLoaded() && !MATCH_CAUSE.get() ? null : DeathCauses.of(message);
		if (cause != null) {
			return cause;
		}
		DeathStyle[] all = DeathStyle.ANY;
		DeathStyle style;
		if (choice == Choice.RANDOM) {
			int roll = RANDOM.nextInt(all.length);
			// Once more, onto any of the others, if it hit upon the last one.
			style = all[roll] == last ? all[(roll + 1 + RANDOM.nextInt(all.length - 1)) % all.length] : all[roll];
		} else {
			// IN_TURN cycles through ANY, starting after the last one picked.
			style = choice == Choice.IN_TURN ? nextOf(all, last) : choice.style();
		}
		// Styles marked as causes never become last, so RANDOM and IN_TURN do not react to them.
		if (style != null && !style.cause) {
			last = style;
		}
		return style;
	}

	/** Whichever animation follows the given one. */
	public static DeathStyle next(DeathStyle style) {
		// Steps through every style, including cause styles, not only ANY.
		return nextOf(DeathStyle.values(), style);
	}

	private static DeathStyle nextOf(DeathStyle[] all, DeathStyle current) {
		for (int i = 0; i < all.length; i++) {
			if (all[i] == current) {
				return all[(i + 1) % all.length];
			}
		}
		// A style that is not found, including null, gives the first one.
		return all[0];
	}

}
