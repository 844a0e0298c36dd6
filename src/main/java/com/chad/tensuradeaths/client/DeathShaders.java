package com.chad.tensuradeaths.client;

import com.chad.tensuradeaths.TensuraDeaths;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

/**
 * Loads one shader per {@link DeathStyle} and keeps those that have all the uniforms the scene sets.
 * A style whose shader did not load is reported as not {@link #ready}.
 */
final class DeathShaders {
    record Program(ShaderInstance shader, Uniform size, Uniform time, Uniform back, Uniform still, Uniform hard) {}

    /**
     * At most one program per style; a missing entry means the style is not drawn.
     */
    private static final Map<DeathStyle, Program> LOADED = new EnumMap<>(DeathStyle.class);

    private DeathShaders() {}

    static void register(RegisterShadersEvent event) {
        for (DeathStyle style : DeathStyle.values()) {
            try {
                // The callback runs once the shader is built; on a resource reload a style that
                // fails is removed, so an older program is not kept.
                event.registerShader(
                    new ShaderInstance(
                        event.getResourceProvider(),
                        ResourceLocation.fromNamespaceAndPath(
                            TensuraDeaths.MODID, style.shader()),
                        DefaultVertexFormat.POSITION_TEX),
                    shader -> {
                        Program program = new Program(shader, shader.getUniform("Size"), shader.getUniform("Time"),
                            shader.getUniform("Back"), shader.getUniform("Still"), shader.getUniform("Hard"));
                        // Every uniform is set on each frame, so a shader lacking any of them is
                        // left out completely.
                        if (program.size() == null || program.time() == null || program.back() == null
                                || program.still() == null || program.hard() == null) {
                            LOADED.remove(style);
                            TensuraDeaths.LOG.warn("Death animation {} is missing a uniform; it is not drawn",
                                    style.id);
                            return;
                        }
                        LOADED.put(style, program);
                    });
            } catch (IOException error) {
                // not fatal: only this style is left out
                LOADED.remove(style);
                TensuraDeaths.LOG.warn("Death animation {} unavailable; it is not drawn", style.id, error);
            }
        }
    }

    static boolean ready(DeathStyle style) {
        return LOADED.containsKey(style);
    }

    /** @return the loaded program, or null if it never loaded. */
    static Program of(DeathStyle style) {
        return LOADED.get(style);
    }
}
