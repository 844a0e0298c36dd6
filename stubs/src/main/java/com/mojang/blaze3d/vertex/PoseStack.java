// Stand-in for Minecraft's PoseStack: the transforms of what is drawn, which the stand-in does not apply.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void pushPose() {}
	public void translate(float x, float y, float z) {}
	public void popPose() {}
}
