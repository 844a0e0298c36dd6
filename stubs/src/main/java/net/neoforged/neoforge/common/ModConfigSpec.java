// Stand-in for NeoForge's ModConfigSpec: named values with defaults, loaded from a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.*;

public class ModConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
	public boolean isLoaded() { return loaded; }
	public Collection<ConfigValue<?>> values() { return values.values(); }

	public void load(Path file) {
		Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
		for (ConfigValue<?> value : values.values()) value.load(config.get(value.path));
		loaded = true;
	}

	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		public Builder comment(String... lines) { return this; }

		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V fallback) {
			return add(new EnumValue<>(path, fallback));
		}

		public BooleanValue define(String path, boolean fallback) { return add(new BooleanValue(path, fallback)); }

		private <T extends ConfigValue<?>> T add(T value) {
			values.put(value.path, value);
			return value;
		}

		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}

	public static class ConfigValue<T> {
		public final String path;
		private final T fallback;
		private T value;

		ConfigValue(String path, T fallback) {
			this.path = path;
			this.value = this.fallback = fallback;
		}

		/**
		 * Returns the default before any load, where NeoForge throws when the config is not yet
		 * loaded.
		 */
		public T get() { return value; }
		/**
		 * Values are not checked and an unknown enum name throws, where NeoForge resets an invalid
		 * value to its default.
		 */
		@SuppressWarnings("unchecked")
		void load(Object raw) { value = raw == null ? fallback : fallback instanceof Enum<?> e ? (T) Enum.valueOf(e.getDeclaringClass(), raw.toString()) : (T) raw; }
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		EnumValue(String path, T fallback) { super(path, fallback); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean fallback) { super(path, fallback); }
	}
}
