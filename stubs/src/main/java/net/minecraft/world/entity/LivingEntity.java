// Stand-in for Minecraft's LivingEntity: health, hits recorded in its combat tracker, death at zero health.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;

public abstract class LivingEntity extends Entity {
	private final CombatTracker combatTracker = new CombatTracker(this);
	private float health = 20f;
	private LivingEntity lastHurtBy;

	protected LivingEntity(String name) { super(name); }

	public boolean hurt(DamageSource source, float amount) {
		if (isDeadOrDying()) return false;
		if (source.getEntity() instanceof LivingEntity by && by != this) lastHurtBy = by;
		combatTracker.recordDamage(source, amount);
		// The full amount is taken, with none of the armour, resistance or invulnerability time
		// Minecraft applies.
		health = Math.max(0f, health - amount);
		if (isDeadOrDying()) die();
		return true;
	}

	public void kill() {
		health = 0f;
		die();
	}

	protected void die() {}

	public void revive() {
		health = 20f;
		lastHurtBy = null;
		combatTracker.recheckStatus();
	}

	public CombatTracker getCombatTracker() { return combatTracker; }
	public LivingEntity getKillCredit() { return lastHurtBy; }
	public boolean isDeadOrDying() { return health <= 0f; }
	public boolean isAlive() { return !isDeadOrDying(); }
}
