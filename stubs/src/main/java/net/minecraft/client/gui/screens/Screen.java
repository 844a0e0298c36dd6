// Stand-in for Minecraft's Screen: a titled set of widgets, initialised at the GUI's size and drawn each frame.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen implements Renderable, GuiEventListener {
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected final Component title;
	private final List<GuiEventListener> children = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		children.clear();
		init();
		// Only Init.Post is posted here; NeoForge also posts a cancellable Init.Pre before init()
		// runs.
		NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
	}

	protected void init() {}

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}

	public List<? extends GuiEventListener> children() { return children; }
	public Component getTitle() { return title; }

	@Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(graphics, mouseX, mouseY, partialTick);
		graphics.text(title, width / 2f, 40, 0xFFFFFFFF);
		for (GuiEventListener child : children) ((Renderable) child).render(graphics, mouseX, mouseY, partialTick);
	}

	/**
	 * Draws nothing in this stub, unlike Minecraft, which draws a background behind the screen.
	 */
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public boolean isPauseScreen() { return true; }
	public boolean shouldCloseOnEsc() { return true; }
	public void onClose() { minecraft.setScreen(null); }
}
