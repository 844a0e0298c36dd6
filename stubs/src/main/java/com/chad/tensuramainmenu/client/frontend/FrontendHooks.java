// Stand-in for Tensura Main Menu's FrontendHooks: keeps the two hooks other mods hand to the menu.
package com.chad.tensuramainmenu.client.frontend;

import java.util.function.*;

import net.minecraft.client.Minecraft;

public final class FrontendHooks {
	private static BooleanSupplier styling = () -> false;
	private static Predicate<Minecraft> loadingClosed = minecraft -> false;

	public static void styleButtonsWhile(BooleanSupplier when) { styling = when; }

	public static void onLoadingClosed(Predicate<Minecraft> hook) { loadingClosed = hook; }
	public static boolean styling() { return styling.getAsBoolean(); }
	public static boolean loadingClosed(Minecraft minecraft) { return loadingClosed.test(minecraft); }
}
