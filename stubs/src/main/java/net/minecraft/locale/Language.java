// Stand-in for Minecraft's Language: the English lines of the loaded namespaces, from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Reads only en_us.json, unlike Minecraft, which layers the selected language over English.
 */
public final class Language {
	private static final Map<String, String> LINES = new HashMap<>();

	public static void load(String namespace) {
		InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in != null) {
			LINES.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
					new TypeToken<Map<String, String>>() {}.getType()));
		}
	}

	public static String get(String key, String fallback) { return LINES.getOrDefault(key, fallback); }
}
