// Stand-in for NeoForge's ModConfig: a registered config spec of a mod, kept in config/<mod id>-<type>.toml.
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfigSpec spec, String modId, Type type) {
	public enum Type {
		CLIENT
	}

	public String fileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
}
