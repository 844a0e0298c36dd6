// Stand-in for Minecraft's Uniform: a shader uniform's name and the values last set.
package com.mojang.blaze3d.shaders;

import java.util.Arrays;

public class Uniform {
	private final String name;
	private float[] values = {};

	public Uniform(String name) { this.name = name; }
	public void set(float value) { values = new float[] {value}; }
	public void set(float x, float y) { values = new float[] {x, y}; }
	@Override public String toString() { return name + "=" + Arrays.toString(values); }
}
