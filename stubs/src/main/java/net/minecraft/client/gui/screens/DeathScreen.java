// Stand-in for Minecraft's DeathScreen: the cause of death, the score, Respawn and Title Screen (with its confirmation).
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
	private final Component causeOfDeath;
	private final List<Button> exitButtons = new ArrayList<>();

	public DeathScreen(Component causeOfDeath, boolean hardcore) {
		super(Component.translatable(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
		this.causeOfDeath = causeOfDeath;
	}

	@Override protected void init() {
		exitButtons.add(addRenderableWidget(Button.builder(Component.translatable("deathScreen.respawn"), button -> {
			minecraft.player.respawn();
			button.active = false;
		}).build()));
		// The confirmation opens even in hardcore here, unlike Minecraft, which leaves for the
		// title screen directly in hardcore.
		exitButtons.add(addRenderableWidget(Button.builder(Component.translatable("deathScreen.titleScreen"),
				button -> minecraft.setScreen(new TitleConfirmScreen(this::confirmResult))).build()));
	}

	private void confirmResult(boolean leave) {
		if (leave) {
			// Leaving only drops the level and player and closes the screen here, where Minecraft
			// disconnects and opens the title screen.
			minecraft.level = null;
			minecraft.player = null;
			minecraft.setScreen(null);
		} else {
			minecraft.player.respawn();
			minecraft.setScreen(null);
		}
	}

	@Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.text(causeOfDeath, width / 2f, 85, 0xFFFFFFFF);
		graphics.text(Component.translatable("deathScreen.score.value", minecraft.player.getScore()), width / 2f, 100, 0xFFFFFFFF);
		super.render(graphics, mouseX, mouseY, partialTick);
	}

	@Override public boolean shouldCloseOnEsc() { return false; }

	public static class TitleConfirmScreen extends Screen {
		private final Consumer<Boolean> callback;

		public TitleConfirmScreen(Consumer<Boolean> callback) {
			super(Component.translatable("deathScreen.quit.confirm"));
			this.callback = callback;
		}

		@Override protected void init() {
			addRenderableWidget(Button.builder(Component.translatable("deathScreen.titleScreen"), b -> callback.accept(true)).build());
			addRenderableWidget(Button.builder(Component.translatable("deathScreen.respawn"), b -> callback.accept(false)).build());
		}
	}
}
