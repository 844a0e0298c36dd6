// Stand-in for Tensura Main Menu's Palette: the menu's colours, and ARGB colours at a given alpha.
package com.chad.tensuramainmenu.client.ui;

public final class Palette {
	public static int alpha(int argb, float alpha) {
		return Math.round((argb >>> 24) * Motion.clamp01(alpha)) << 24 | argb & 0xFFFFFF;
	}

	public static int muted() { return 0xFF8A93A6; }
}
