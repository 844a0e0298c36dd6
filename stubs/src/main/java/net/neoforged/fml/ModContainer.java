// Stand-in for NeoForge's ModContainer: a loaded mod's id and version, its configs and its extension points.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	public final List<ModConfig> configs = new ArrayList<>();
	private final Map<Class<?>, Object> extensions = new HashMap<>();
	private final String modId;
	private final String version;

	public ModContainer(String modId, String version) {
		this.modId = modId;
		this.version = version;
	}

	/**
	 * Returns the container itself, where NeoForge returns a separate IModInfo.
	 */
	public ModContainer getModInfo() { return this; }
	public String getVersion() { return version; }
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec, modId, type)); }
	public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
	public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
