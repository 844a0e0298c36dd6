// Stand-in for Minecraft's ComponentContents: what a component says by itself.
package net.minecraft.network.chat;

@FunctionalInterface
public interface ComponentContents {
	String text();
}
