// Stand-in for Tensura Main Menu's Motion: easing helpers and the menu's reduced-motion option (off).
package com.chad.tensuramainmenu.client.ui;

public final class Motion {
	public static boolean reduced() { return false; }
	public static float clamp01(float value) { return Math.clamp(value, 0f, 1f); }
}
