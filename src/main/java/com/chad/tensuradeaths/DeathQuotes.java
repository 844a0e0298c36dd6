package com.chad.tensuradeaths;

import com.chad.tensuradeaths.client.DeathCauses;
import com.chad.tensuradeaths.client.DeathStyle;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * The death lines, as translatable components under {@code death.attack.tensura_deaths.*}.
 *
 * <p>Every line is one translatable with the names as its arguments, so the translation
 * owns the whole sentence.</p>
 *
 * <p>The player x player lines are a separate pool. Victim and killer arrive as display
 * components.</p>
 *
 * <p>To read the source of a death message rather than its announcement, unwrap it with
 * {@link #source}; the style for a death is chosen from its key through
 * {@link com.chad.tensuradeaths.client.DeathCauses}.</p>
 */
public final class DeathQuotes {

	/**
	 * The base predator key; its ".player" form also names the killer.
	 */
	private static final String PREDATOR = "death.attack.tensura_deaths.predator";

	/** The key of an announced death: the line that was said, then the original message. */
	public static final String ANNOUNCEMENT = "death.attack.tensura_deaths.announcement";

	public static final String PVP_SLIMED = "death.attack.tensura_deaths.player.slimed";

	public static final String PVP_CAP = "death.attack.tensura_deaths.player.cap";

	/** The player x player pool, picked from at random or by index. */
	public static final List<String> PVP_KEYS = List.of(PVP_SLIMED, PVP_CAP);

	private static final Random RANDOM = new Random();

	private DeathQuotes() {}

	/** The line for a key, with the victim and, if known, the killer filled in. */
	public static Component message(String key, Component victim, @Nullable Component killer) {
		// Either predator key is accepted, and the killer's presence alone decides which form is
		// used.
		if (key.equals(PREDATOR) || key.equals(PREDATOR + ".player")) {
			// With a known killer, the predator line names them too.
			return killer == null
					? Component.translatable(PREDATOR, victim)
					: Component.translatable(PREDATOR + ".player", victim, killer);
		}
		// These two variants name the killer; without one they have an unattributed form.
		if ((key.equals("death.attack.tensura_deaths.predator.1") || key.equals("death.attack.tensura_deaths.predator.8"))
				&& killer == null) {
			// Appends ".unattributed" to the key, for example "predator.1.unattributed", which
			// takes only the victim.
			return Component.translatable(key + ".unattributed", victim);
		}
		if (key.equals("death.attack.tensura_deaths.predator.1") || key.equals("death.attack.tensura_deaths.predator.8")) {
			return Component.translatable(key, victim, killer);
		}
		if (key.equals(PVP_SLIMED) || key.equals(PVP_CAP)) {
			// Without a known killer, the victim fills both places.
			return Component.translatable(key, victim, killer == null ? victim : killer);
		}
		// Any other key takes the victim alone; a killer passed in is dropped.
		return Component.translatable(key, victim);
	}

	/** A random player x player line. */
	public static Component pvp(Component victim, Component killer) {
		return Component.translatable(PVP_KEYS.get(RANDOM.nextInt(PVP_KEYS.size())), victim, killer);
	}

	/** A player x player line chosen by index, wrapping around the pool. */
	public static Component pvp(int which, Component victim, Component killer) {
		// floorMod keeps negative indices in range: with two keys, -1 gives index 1 and 5 gives
		// index 1.
		return Component.translatable(PVP_KEYS.get(Math.floorMod(which, PVP_KEYS.size())), victim, killer);
	}

	/**
	 * The death a message actually stands for: itself, or, when it was announced, the one
	 * that was.
	 */
	public static Component source(Component death) {
		// Matches only the exact shape that announce builds: the announcement key, two arguments,
		// the second a Component.
		if (death != null && death.getContents() instanceof TranslatableContents contents
				&& contents.getKey().equals(ANNOUNCEMENT) && contents.getArgs().length == 2
				&& contents.getArgs()[1] instanceof Component underneath) {
			return underneath;
		}
		return death;
	}

	/** The line that was announced, and not the whole declaration of it. */
	public static Component announcedLine(Component death) {
		if (death != null && death.getContents() instanceof TranslatableContents contents
				&& contents.getKey().equals(ANNOUNCEMENT) && contents.getArgs().length == 2
				&& contents.getArgs()[0] instanceof Component line) {
			return line;
		}
		return death;
	}

	/** A random numbered variant of the style's lines. */
	public static Component variant(String style, Component victim, @Nullable Component killer) {
		// Variants run from 1 to DeathKill.LINES, the same range the kill command draws from.
		return message("death.attack.tensura_deaths." + style + "." + (1 + RANDOM.nextInt(DeathKill.LINES)),
				victim, killer);
	}

	/**
	 * Wraps a death message in an announcement carrying one of our lines, with the
	 * original kept as its second argument.
	 *
	 * <p>A death that was already announced, or that is one of ours, is returned as it is.</p>
	 */
	public static Component announce(Component death, Component victim, @Nullable Component killer,
			boolean teamKill) {
		// An identity check: source returns a different object only for an announcement. custom
		// also catches announcements, since their key shares the prefix.
		if (source(death) != death || custom(death)) {
			return death;
		}
		// The cause's own style, else any one at random.
		DeathStyle style = DeathCauses.of(death);
		// A cause that matches no style falls back to a random one from DeathStyle.ANY.
		String id = (style != null ? style : DeathStyle.ANY[RANDOM.nextInt(DeathStyle.ANY.length)]).id;
		Component heard = teamKill && killer != null ? pvp(victim, killer) : variant(id, victim, killer);
		// The "%1$s" fallback shows only the line when untranslated; the original stays as the
		// second argument so that source can recover it.
		return Component.translatableWithFallback(ANNOUNCEMENT, "%1$s", heard, death);
	}

	/** The line for the death scene of the given style. */
	public static Component forScene(Component death, String id, Component victim, @Nullable Component killer) {
		// An announced death shows the announced line; one of ours stays as it is.
		if (source(death) != death) {
			// Returns the announced line, not a new pick.
			return announcedLine(death);
		}
		if (custom(death)) {
			return death;
		}
		if (death != null && death.getContents() instanceof TranslatableContents contents) {
			Object[] args = contents.getArgs();
			// Vanilla mob, player and assisted-fall deaths name the killer as their second argument.
			if (killer == null && args.length >= 2 && args[1] instanceof Component mentioned
					&& (contents.getKey().startsWith("death.attack.mob") || contents.getKey().startsWith("death.attack.player")
					|| contents.getKey().endsWith(".player") || contents.getKey().endsWith(".player.item")
					|| contents.getKey().startsWith("death.fell.assist"))) {
				killer = mentioned;
			}
			// Killed by a player: a player x player line.
			if ((contents.getKey().equals("death.attack.player") || contents.getKey().equals("death.attack.player.item"))
					&& killer != null) {
				return pvp(victim, killer);
			}
		}
		return variant(id, victim, killer);
	}

	/** Whether the death message is already one of ours. */
	private static boolean custom(Component death) {
		// The announcement key starts with this prefix too, so an announced death also counts as
		// ours.
		return death != null && death.getContents() instanceof TranslatableContents contents
				&& contents.getKey().startsWith("death.attack.tensura_deaths.");
	}
}
