// Stand-in for Minecraft's Entity: a named thing in the world.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.network.chat.Component;

public class Entity {
	public final String name;
	private final Random random = new Random();

	protected Entity(String name) { this.name = name; }
	public Component getDisplayName() { return Component.literal(name); }
	public Random getRandom() { return random; }
}
