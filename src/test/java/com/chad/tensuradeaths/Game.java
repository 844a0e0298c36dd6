package com.chad.tensuradeaths;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.main.Main;

/** The stand-in game, started once as the start command starts it, played with typed lines. */
public final class Game {
	static {
		// Runs once per JVM, so every test class shares one world, and state such as a dead player
		// carries over between tests.
		try {
			Main.start();
		} catch (Exception error) {
			// A static initializer cannot throw checked exceptions, so the failure is wrapped
			// instead.
			throw new IllegalStateException(error);
		}
	}

	/** Types the lines and returns what the game printed meanwhile. */
	public static String play(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Everything the game reports goes to System.out. Capture it, and put the console back
		// even when a typed line throws.
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines) Main.type(line);
		} finally {
			System.setOut(console);
		}
		// Echoes the captured text so a failing test can still be read on the console.
		console.print(out);
		return out.toString();
	}

	/** Writes the client config file and reloads it, as NeoForge does when the file changes. */
	public static void config(String toml) throws Exception {
		Files.createDirectories(Path.of("config"));
		Files.writeString(Path.of("config", "tensura_deaths-client.toml"), toml);
		Main.loadConfigs();
	}
}
