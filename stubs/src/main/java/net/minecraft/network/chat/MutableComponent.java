// Stand-in for Minecraft's MutableComponent: a component with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;

/**
 * Its toString gives the plain text, unlike Minecraft's, which prints contents, siblings and style
 * for debugging.
 */
public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = new Style(null);

	MutableComponent(ComponentContents contents) { this.contents = contents; }
	@Override public ComponentContents getContents() { return contents; }

	@Override public String getString() {
		StringBuilder text = new StringBuilder(contents.text());
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	public MutableComponent withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override public String toString() { return getString(); }
}
