// Stand-in for Minecraft's Component: chat text made of contents and siblings, read in the loaded language.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	ComponentContents getContents();

	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(() -> text);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(new TranslatableContents(key, null, args));
	}

	static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
		return new MutableComponent(new TranslatableContents(key, fallback, args));
	}
}
