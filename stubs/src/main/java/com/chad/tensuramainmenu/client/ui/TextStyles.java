// Stand-in for Tensura Main Menu's TextStyles: the font face in use, display text and centred text.
package com.chad.tensuramainmenu.client.ui;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

public final class TextStyles {
	private static final Deque<ResourceLocation> FACES = new ArrayDeque<>();

	public static void pushFace(ResourceLocation face) { FACES.push(face); }
	public static void popFace() { FACES.pop(); }
	public static MutableComponent display(String text, float scale) { return Component.literal(text); }

	public static void centered(GuiGraphics graphics, Component text, float x, float y, int argb, boolean shadow) {
		graphics.text(text, x, y, argb);
	}
}
