// Stand-in for Brigadier's ArgumentBuilder: one node of a command tree, with its children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final String name;
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public Predicate<S> requirement = source -> true;
	public Command<S> command;

	protected ArgumentBuilder(String name) { this.name = name; }

	@SuppressWarnings("unchecked")
	private T self() { return (T) this; }

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return self();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return self();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return self();
	}

	/**
	 * Brigadier builders have no parse method; parsing belongs to the built nodes. Here builders
	 * read words themselves.
	 */
	public abstract Object parse(String word) throws CommandSyntaxException;
}
