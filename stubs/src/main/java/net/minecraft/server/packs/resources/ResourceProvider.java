// Stand-in for Minecraft's ResourceProvider: opens a resource of the loaded packs; a missing one is an IOException.
package net.minecraft.server.packs.resources;

import java.io.*;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceProvider {
	InputStream open(ResourceLocation location) throws IOException;
}
