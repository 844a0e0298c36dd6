// Stand-in for Minecraft's RenderSystem: the textures bound to the shader's samplers.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private static final int[] TEXTURES = new int[12];

	public static void setShaderTexture(int sampler, int texture) { TEXTURES[sampler] = texture; }
	public static int getShaderTexture(int sampler) { return TEXTURES[sampler]; }
}
