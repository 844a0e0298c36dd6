// Stand-in for Minecraft's Commands: the server's dispatcher with the one vanilla command the jobs need, /damage.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		// Only players, and damageType is required, unlike Minecraft's /damage, which takes any
		// one entity, an optional type and an at form.
		dispatcher.register(literal("damage").requires(s -> s.hasPermission(2))
				.then(argument("target", EntityArgument.players()).then(argument("amount", Float::valueOf)
						.then(argument("damageType", ResourceLocation::parse).executes(c -> damage(c, null))
								.then(literal("by").then(argument("entity", EntityArgument.players())
										.executes(c -> damage(c, EntityArgument.getPlayers(c, "entity").iterator().next()))))))));
	}

	private static int damage(CommandContext<CommandSourceStack> c, Entity by) throws CommandSyntaxException {
		ResourceLocation id = c.getArgument("damageType", ResourceLocation.class);
		Holder<DamageType> type = c.getSource().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
				.getHolder(ResourceKey.create(Registries.DAMAGE_TYPE, id))
				.orElseThrow(() -> new CommandSyntaxException("Unknown damage type: " + id));
		ServerPlayer target = EntityArgument.getPlayers(c, "target").iterator().next();
		float amount = c.getArgument("amount", Float.class);
		// The result of hurt is ignored, where Minecraft fails the command when no damage is
		// taken.
		target.hurt(new DamageSource(type, by), amount);
		c.getSource().sendSuccess(() -> Component.translatable("commands.damage.success", amount, target.getDisplayName()), true);
		return 1;
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}
}
