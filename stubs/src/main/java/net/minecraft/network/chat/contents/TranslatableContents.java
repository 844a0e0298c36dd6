// Stand-in for Minecraft's TranslatableContents: a language key and its arguments, formatted as %s and %1$s.
package net.minecraft.network.chat.contents;

import java.util.regex.*;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;

/**
 * A %% stays two signs here; Minecraft turns it into one percent sign.
 */
public record TranslatableContents(String getKey, String fallback, Object[] getArgs) implements ComponentContents {
	private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");

	@Override public String text() {
		int[] next = {0};
		return ARGUMENT.matcher(Language.get(getKey, fallback == null ? getKey : fallback)).replaceAll(found -> {
			int index = found.group(1) == null ? next[0]++ : Integer.parseInt(found.group(1)) - 1;
			Object arg = index < getArgs.length ? getArgs[index] : "";
			return Matcher.quoteReplacement(arg instanceof Component text ? text.getString() : String.valueOf(arg));
		});
	}
}
