// Stand-in for Minecraft's RegistryAccess: the server's registries by key.
package net.minecraft.core;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries =
			Map.of(Registries.DAMAGE_TYPE, new Registry<>("damage_type", DamageType.class));

	@SuppressWarnings("unchecked")
	public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		// Holds only damage types; other keys throw NullPointerException, not
		// IllegalStateException as in Minecraft.
		return (Registry<T>) Objects.requireNonNull(registries.get(key), key.toString());
	}
}
