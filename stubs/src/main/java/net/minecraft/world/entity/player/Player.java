// Stand-in for Minecraft's Player: a living entity with a score.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public abstract class Player extends LivingEntity {
	protected Player(String name) { super(name); }
	public int getScore() { return 0; }
}
