// Stand-in for Minecraft's TextureTarget: an off-screen frame with a texture id, freed with destroyBuffers.
package com.mojang.blaze3d.pipeline;

public class TextureTarget {
	private static int made;
	private int id = ++made;

	public int getColorTextureId() { return id; }
	public void destroyBuffers() { id = -1; }
}
