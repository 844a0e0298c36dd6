// Stand-in for Minecraft's CombatTracker: the hits an entity took, and the death message of the last one.
package net.minecraft.world.damagesource;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
	private final LivingEntity mob;
	private final List<CombatEntry> entries = new ArrayList<>();

	public CombatTracker(LivingEntity mob) { this.mob = mob; }
	public void recordDamage(DamageSource source, float damage) { entries.add(new CombatEntry(source, damage)); }

	public Component getDeathMessage() {
		return entries.isEmpty() ? Component.translatable("death.attack.generic", mob.getDisplayName())
				: entries.get(entries.size() - 1).source().getLocalizedDeathMessage(mob);
	}

	public void recheckStatus() { entries.clear(); }
}
