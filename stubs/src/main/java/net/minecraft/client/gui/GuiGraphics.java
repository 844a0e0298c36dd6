// Stand-in for Minecraft's GuiGraphics: draws nothing, but records what one frame drew so that it can be printed.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final int width;
	private final int height;

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public PoseStack pose() { return pose; }
	public void flush() {}
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }

	public void text(Component text, float x, float y, int argb) {
		drawn.add(String.format(Locale.ROOT, "text \"%s\" at %.0f,%.0f colour #%06X alpha %.2f",
				text.getString(), x, y, argb & 0xFFFFFF, (argb >>> 24) / 255f));
	}
}
