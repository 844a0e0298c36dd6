// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses a typed line word by word and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public boolean knows(String name) { return root.children.stream().anyMatch(child -> child.name.equals(name)); }

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Each argument is one space-separated word here, unlike Brigadier, whose readers can take
		// quoted or greedy text.
		for (String word : input.strip().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			String error = "Unknown or incomplete command, see below for error";
			for (ArgumentBuilder<S, ?> child : node.children) {
				try {
					Object value = child.requirement.test(source) ? child.parse(word) : null;
					if (value != null) {
						arguments.put(child.name, value);
						next = child;
						break;
					}
				} catch (CommandSyntaxException | RuntimeException wrong) {
					error = "Invalid " + child.name + ": " + word;
				}
			}
			if (next == null) throw new CommandSyntaxException(error);
			node = next;
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
