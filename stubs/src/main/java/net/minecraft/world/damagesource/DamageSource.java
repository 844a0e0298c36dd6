// Stand-in for Minecraft's DamageSource: a hit of a damage type, maybe by an entity, and its death message.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;

/**
 * Never uses the .item key for a named held weapon, as Minecraft does.
 */
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity entity;

	public DamageSource(Holder<DamageType> type) { this(type, null); }

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this.type = type;
		this.entity = entity;
	}

	public Entity getEntity() { return entity; }
	public String getMsgId() { return type.value().msgId(); }

	public Component getLocalizedDeathMessage(LivingEntity killed) {
		String key = "death.attack." + getMsgId();
		if (entity != null) return Component.translatable(key, killed.getDisplayName(), entity.getDisplayName());
		LivingEntity credit = killed.getKillCredit();
		return credit == null ? Component.translatable(key, killed.getDisplayName())
				: Component.translatable(key + ".player", killed.getDisplayName(), credit.getDisplayName());
	}
}
