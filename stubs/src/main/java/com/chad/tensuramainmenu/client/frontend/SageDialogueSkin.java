// Stand-in for Tensura Main Menu's SageDialogueSkin: draws a line of the Great Sage's dialogue.
package com.chad.tensuramainmenu.client.frontend;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class SageDialogueSkin {
	public static void body(GuiGraphics graphics, Component text, float x, float y, float width, float scale, int argb, boolean shadow) {
		graphics.text(text, x, y, argb);
	}
}
