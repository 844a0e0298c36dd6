// Stand-in for Minecraft's client: the open screen, the level and player, the window, and the tasks queued for the next frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Screen screen;
	public ClientLevel level;
	public LocalPlayer player;
	private final Window window = new Window(1920, 1080);
	private final ClientPacketListener connection = new ClientPacketListener(this);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	public ClientPacketListener getConnection() { return connection; }
	public void tell(Runnable task) { tasks.add(task); }

	public void runAllTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
	}

	public void setScreen(Screen next) {
		// A null screen is simply cleared in this stub, unlike Minecraft, which opens the title
		// screen when there is no level and the death screen when the player is dead.
		if (next != null) {
			ScreenEvent.Opening opening = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen, next));
			if (opening.isCanceled()) return;
			next = opening.getNewScreen();
		}
		screen = next;
		System.out.println("[screen] " + (next == null ? "none" : next.getClass().getSimpleName()));
		if (next != null) next.init(this, window.getWidth() / 2, window.getHeight() / 2);
	}
}
