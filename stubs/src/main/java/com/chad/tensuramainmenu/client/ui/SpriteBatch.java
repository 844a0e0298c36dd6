// Stand-in for Tensura Main Menu's SpriteBatch: draws the sprites queued so far.
package com.chad.tensuramainmenu.client.ui;

import net.minecraft.client.gui.GuiGraphics;

public final class SpriteBatch {
	public static void flushForImmediate(GuiGraphics graphics) { graphics.flush(); }
}
