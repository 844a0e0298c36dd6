// Stand-in for Minecraft's Style: the colour of a component.
package net.minecraft.network.chat;

public record Style(Integer color) {
	public Style withColor(int rgb) { return new Style(rgb); }
}
