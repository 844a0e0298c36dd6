// Stand-in for Minecraft's Registry: a data-driven registry whose entries are JSON files under data/<namespace>/<registry>/.
package net.minecraft.core;

import com.google.gson.Gson;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Registry<T>(String folder, Class<T> type) {
	public Optional<Holder<T>> getHolder(ResourceKey<T> key) {
		InputStream in = Registry.class.getResourceAsStream(
				"/data/" + key.location().namespace() + "/" + folder + "/" + key.location().path() + ".json");
		return in == null ? Optional.empty()
				: Optional.of(new Holder<>(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type)));
	}
}
