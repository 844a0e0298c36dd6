package com.chad.tensuradeaths.client;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * The death animations, each with an id that names its shader and title, how long its way back lasts,
 * and whether it is tied to a cause of death.
 */
public enum DeathStyle {
    /**
     * The id gives the shader name death_<id> and the title's translation key; the number is the
     * mend time in seconds.
     */
    SHATTERED_GLASS("glass", 2.25f, false),
    LAST_SIGHT("last_sight", 2.4f, false),
    PREDATOR("predator", 2.3f, false),
    MAGICULES("magicules", 2.4f, false),
    INFINITE_PRISON("prison", 2.3f, false),
    INSTANT_SLASH("slash", 2.3f, false),
    HARD_LANDING("fall", 2.2f, true),
    BLAST("blast", 2.1f, true),
    DROWNED("drown", 2.2f, true),
    BLACK_FLAME("burn", 2.2f, true);

    /** Every style that is not tied to a cause of death. */
    public static final DeathStyle[] ANY = Arrays.stream(values())
            .filter(style -> !style.cause).toArray(DeathStyle[]::new);

    public final String id;
    /** Seconds into the way back after which the scene ends. */
    public final float mend;
    /** Tied to a cause of death, so not part of {@link #ANY}. */
    public final boolean cause;

    DeathStyle(String id, float mend, boolean cause) {
        this.id = id;
        this.mend = mend;
        this.cause = cause;
    }

    /** The shader's name. */
    public String shader() {
        return "death_" + id;
    }

    public Component title() {
        return Component.translatable("tensura_deaths.style." + id);
    }

    public static DeathStyle byId(String id) {
        for (DeathStyle style : values()) {
            // Only the argument is lower-cased; the ids are already lower case. The id must not be
            // null, and an unknown id gives null.
            if (style.id.equals(id.toLowerCase(Locale.ROOT))) {
                return style;
            }
        }
        return null;
    }
}
