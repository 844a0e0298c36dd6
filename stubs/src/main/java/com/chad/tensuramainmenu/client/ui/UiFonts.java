// Stand-in for Tensura Main Menu's UiFonts: the menu's font faces.
package com.chad.tensuramainmenu.client.ui;

import net.minecraft.resources.ResourceLocation;

public final class UiFonts {
	public static ResourceLocation body() { return ResourceLocation.fromNamespaceAndPath("tensura_mainmenu", "body"); }
}
