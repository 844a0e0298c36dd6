// Stand-in for NeoForge's RegisterShadersEvent: mods load their core shaders and are handed each one loaded.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.neoforged.bus.api.Event;

public class RegisterShadersEvent extends Event {
	private final ResourceProvider resources;

	public RegisterShadersEvent(ResourceProvider resources) { this.resources = resources; }
	public ResourceProvider getResourceProvider() { return resources; }
	public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) { onLoaded.accept(shader); }
}
