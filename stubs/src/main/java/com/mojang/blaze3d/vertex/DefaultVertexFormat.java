// Stand-in for Minecraft's DefaultVertexFormat: the vertex format the death shaders take.
package com.mojang.blaze3d.vertex;

import java.util.List;

public record DefaultVertexFormat(List<String> elements) {
	public static final DefaultVertexFormat POSITION_TEX = new DefaultVertexFormat(List.of("Position", "UV0"));
}
