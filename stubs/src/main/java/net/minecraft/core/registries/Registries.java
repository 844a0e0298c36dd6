// Stand-in for Minecraft's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;

public final class Registries {
	public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE =
			new ResourceKey<>(ResourceLocation.parse("root"), ResourceLocation.parse("damage_type"));
}
