// Stand-in for Tensura Main Menu's SceneFx: draws a quad through a shader, here recorded with its uniforms and textures.
package com.chad.tensuramainmenu.client.ui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.ShaderInstance;

public final class SceneFx {
	public enum Blend {
		OPAQUE
	}

	public static void quad(GuiGraphics graphics, ShaderInstance shader, float x0, float y0, float x1, float y1,
			float u0, float v0, float u1, float v1, Blend blend) {
		graphics.drawn.add(String.format(Locale.ROOT, "shader %s over %.0fx%.0f, Sampler0=%d Sampler1=%d", shader,
				x1 - x0, y1 - y0, RenderSystem.getShaderTexture(0), RenderSystem.getShaderTexture(1)));
	}
}
