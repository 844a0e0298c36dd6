// Stand-in for Tensura Main Menu's FrameCopy: keeps a copy of the current frame in a texture target, and frees it.
package com.chad.tensuramainmenu.client.ui;

import com.mojang.blaze3d.pipeline.TextureTarget;

public final class FrameCopy {
	public static TextureTarget keep(TextureTarget previous) { return previous == null ? new TextureTarget() : previous; }

	public static void release(TextureTarget target) {
		if (target != null) target.destroyBuffers();
	}
}
