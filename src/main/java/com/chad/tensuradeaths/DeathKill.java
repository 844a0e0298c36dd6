package com.chad.tensuradeaths;

import com.chad.tensuradeaths.client.DeathStyle;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /kill <number> [targets]}: a kill in one of the Tensura death styles.
 *
 * <p>It is real damage: the death goes through {@link ServerPlayer#hurt} like any other,
 * and only a player who survived that is killed outright.</p>
 */
public final class DeathKill {

	/** How many variants each style has. */
	public static final int LINES = 10;

	private DeathKill() {}

	public static void commands(RegisterCommandsEvent event) {
		register(event.getDispatcher());
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Both the root and each numbered literal require permission level 2, so an operator-level
		// source is needed to run any of them.
		LiteralArgumentBuilder<CommandSourceStack> kill = Commands.literal("kill").requires(s -> s.hasPermission(2));
		for (DeathStyle style : DeathStyle.values()) {
			// A style's number is its ordinal plus one, so reordering DeathStyle renumbers these
			// commands.
			kill.then(Commands.literal(String.valueOf(style.ordinal() + 1)).requires(s -> s.hasPermission(2))
					.executes(c -> kill(c.getSource(), List.of(c.getSource().getPlayerOrException()), style))
					.then(Commands.argument("targets", EntityArgument.players())
							.executes(c -> kill(c.getSource(), EntityArgument.getPlayers(c, "targets"), style))));
		}
		dispatcher.register(kill);
	}

	/**
	 * Returns how many targets were hit, or 0 when the style's damage type is not in the registry.
	 */
	private static int kill(CommandSourceStack source, Collection<ServerPlayer> targets, DeathStyle style) {
		ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE,
				ResourceLocation.fromNamespaceAndPath(TensuraDeaths.MODID, style.id));
		// The holder is absent when no loaded data defines this damage type; then nobody is hurt
		// and the source gets a failure.
		Holder<DamageType> type = source.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
				.getHolder(key).orElse(null);
		if (type == null) {
			source.sendFailure(Component.translatableWithFallback("tensura_deaths.command.kill.missing",
					"The damage type %s is not loaded", key.location().toString()));
			return 0;
		}
		MutableComponent name = Component.translatableWithFallback("tensura_deaths.style." + style.id, style.id);
		for (ServerPlayer player : targets) {
			// A random variant of the requested style, chosen here on the server so the
			// death message is the same for everyone.
			String said = "death.attack.tensura_deaths." + style.id + "." + (1 + player.getRandom().nextInt(LINES));
			// The death message is built when the victim dies, using the variant key picked above.
			DamageSource damage = new DamageSource(type) {
				@Override
				public Component getLocalizedDeathMessage(LivingEntity entity) {
					// Without an entity on the damage source, or when it is the victim, the one
					// running the command gets the credit.
					Entity attacker = this.getEntity() == null || this.getEntity() == entity
							? source.getEntity() : this.getEntity();
					// If the command came from the console or from the victim, the victim's kill
					// credit is used, and with none the line names no killer.
					if (attacker == null || attacker == entity) {
						attacker = entity.getKillCredit();
					}
					return DeathQuotes.message(said, entity.getDisplayName(),
							attacker == null || attacker == entity ? null : attacker.getDisplayName());
				}
			};
			// Real damage, so the death goes the usual way.
			player.hurt(damage, Float.MAX_VALUE);
			// If something kept the player alive, fall back to a plain kill.
			if (player.isAlive()) {
				player.kill();
			}
		}
		// With exactly one target the message names them; otherwise it gives the count.
		if (targets.size() == 1) {
			Component victim = targets.iterator().next().getDisplayName();
			source.sendSuccess(() -> Component.translatableWithFallback(
					"tensura_deaths.command.kill.single", "Killed %s (%s)", victim, name), true);
		} else {
			int count = targets.size();
			source.sendSuccess(() -> Component.translatableWithFallback(
					"tensura_deaths.command.kill.multiple", "Killed %s players (%s)", count, name), true);
		}
		return targets.size();
	}
}
