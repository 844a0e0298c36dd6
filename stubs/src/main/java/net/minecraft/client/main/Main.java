// Stand-in for Minecraft's client main and NeoForge's loading: one world, the mod loaded, then typed lines run.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.MixinAgent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public final class Main {
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final CommandDispatcher<CommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();
	public static ModContainer mod;
	private static GuiGraphics frame = new GuiGraphics(960, 540);

	/**
	 * Unlike Minecraft's Main, which parses launch options and opens the game window, this runs
	 * typed lines from standard input until it ends.
	 */
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) type(line.strip());
	}

	public static void start() throws Exception {
		Minecraft.getInstance().level = new ClientLevel();
		Minecraft.getInstance().player = new LocalPlayer(SERVER.getPlayerList().get(0));
		Language.load("minecraft");
		IEventBus modBus = BusBuilder.builder().build();
		for (Config toml : MixinAgent.mods()) {
			for (Config info : toml.<List<Config>>get("mods")) {
				String id = info.get("modId");
				Language.load(id);
				for (Config dependency : toml.getOrElse(List.of("dependencies", id), List.<Config>of())) Language.load(dependency.get("modId"));
				mod = new ModContainer(id, info.get("version"));
				// NeoForge's loader builds mod classes itself; here the first @Mod class found is
				// constructed once for each mod entry of every toml.
				modClass().getConstructor(IEventBus.class, ModContainer.class, Dist.class).newInstance(modBus, mod, Dist.CLIENT);
			}
		}
		loadConfigs();
		modBus.post(new RegisterShadersEvent(at -> Optional.ofNullable(Main.class.getResourceAsStream("/assets/" + at.namespace() + "/"
				+ at.path())).orElseThrow(() -> new FileNotFoundException(at.toString()))));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(SERVER.getCommands().getDispatcher()));
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(CLIENT_COMMANDS));
	}

	private static Class<?> modClass() throws Exception {
		Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				if (node.visibleAnnotations != null
						&& node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals("Lnet/neoforged/fml/common/Mod;"))) {
					return Class.forName(node.name.replace('/', '.'));
				}
			}
		}
		throw new ClassNotFoundException("no @Mod class");
	}

	public static void loadConfigs() throws Exception {
		for (ModConfig config : mod.configs) config.spec().load(Path.of("config", config.fileName()));
	}

	/**
	 * Minecraft's Main has no such method. A wait of n seconds runs round(n × 20) frames 50 ms
	 * apart, so "wait 0.1" gives two.
	 */
	public static void type(String line) throws Exception {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null) {
			System.out.println("Left the world for the title screen; end the input to quit");
		} else if (line.startsWith("/")) {
			try {
				(CLIENT_COMMANDS.knows(line.substring(1).split(" ")[0]) ? CLIENT_COMMANDS : SERVER.getCommands().getDispatcher())
						.execute(line.substring(1), new CommandSourceStack(SERVER.getPlayerList().get(0)));
			} catch (CommandSyntaxException error) {
				System.out.println("[chat] " + error.getMessage());
			}
			frame(minecraft);
		} else if (line.startsWith("click ")) {
			for (Object child : minecraft.screen == null ? List.of() : minecraft.screen.children()) {
				if (child instanceof Button b && b.visible && b.active && b.getMessage().getString().equals(line.substring(6))) {
					b.onPress();
					return;
				}
			}
			System.out.println("No button '" + line.substring(6) + "' to click");
		} else if (line.equals("esc")) {
			if (minecraft.screen != null && minecraft.screen.shouldCloseOnEsc()) minecraft.screen.onClose();
		} else if (line.startsWith("wait ")) {
			for (long frames = Math.round(Double.parseDouble(line.substring(5)) * 20); frames > 0; frames--) {
				Thread.sleep(50);
				frame(minecraft);
			}
		} else if (line.equals("look")) {
			System.out.println(frame.drawn.isEmpty() ? "[look] nothing drawn" : "[look] " + String.join("\n[look] ", frame.drawn));
		} else if (line.equals("config")) {
			minecraft.setScreen(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, minecraft.screen));
		} else if (!line.isEmpty()) {
			System.out.println("Unknown line: " + line);
		}
	}

	private static void frame(Minecraft minecraft) {
		minecraft.runAllTasks();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		frame = new GuiGraphics(minecraft.getWindow().getWidth() / 2, minecraft.getWindow().getHeight() / 2);
		if (minecraft.screen == null) {
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(frame));
		} else if (!NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(minecraft.screen, frame, 0, 0, 0f)).isCanceled()) {
			minecraft.screen.render(frame, 0, 0, 0f);
		}
	}
}
