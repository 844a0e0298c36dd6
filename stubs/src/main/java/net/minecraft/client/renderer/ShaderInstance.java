// Stand-in for Minecraft's ShaderInstance: a core shader program read from its JSON, with the uniforms it declares.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
	private final String name;
	private final Map<String, Uniform> uniforms = new LinkedHashMap<>();

	public ShaderInstance(ResourceProvider resources, ResourceLocation id, DefaultVertexFormat format) throws IOException {
		this.name = id.path();
		JsonObject program;
		try (Reader in = new InputStreamReader(resources.open(
				new ResourceLocation(id.namespace(), "shaders/core/" + id.path() + ".json")), StandardCharsets.UTF_8)) {
			program = JsonParser.parseReader(in).getAsJsonObject();
		}
		for (String stage : new String[] {"vertex", "fragment"}) {
			ResourceLocation file = ResourceLocation.parse(program.get(stage).getAsString());
			// Each stage file is only opened and closed to prove it exists, unlike Minecraft,
			// which compiles and links the program.
			resources.open(new ResourceLocation(file.namespace(),
					"shaders/core/" + file.path() + (stage.equals("vertex") ? ".vsh" : ".fsh"))).close();
		}
		for (JsonElement uniform : program.getAsJsonArray("uniforms")) {
			String named = uniform.getAsJsonObject().get("name").getAsString();
			uniforms.put(named, new Uniform(named));
		}
	}

	public Uniform getUniform(String name) { return uniforms.get(name); }
	@Override public String toString() { return name + " " + uniforms.values(); }
}
