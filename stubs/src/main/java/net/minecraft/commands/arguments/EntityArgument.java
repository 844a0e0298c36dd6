// Stand-in for Minecraft's EntityArgument: a player name or @s, @p, @a, resolved against the server's players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument players() { return new EntityArgument(); }
	@Override public String parse(String word) { return word; }

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name)
			throws CommandSyntaxException {
		String who = context.getArgument(name, String.class);
		CommandSourceStack source = context.getSource();
		List<ServerPlayer> all = source.getServer().getPlayerList();
		List<ServerPlayer> found = switch (who) {
			case "@a" -> all;
			// @p is the source itself here, not the nearest player; @e, @r and bracketed options
			// fall to the name match.
			case "@s", "@p" -> List.of(source.getPlayerOrException());
			default -> all.stream().filter(player -> player.name.equals(who)).toList();
		};
		if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
		return found;
	}
}
