package com.chad.tensuradeaths.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

/**
 * Shows an animation without having to die for it.
 */
public final class DeathPreview extends Screen {

	/**
	 * The style last previewed, so a bare "preview" moves on to the one after it. Before any
	 * preview, the first style is used.
	 */
	private static DeathStyle last;

	private final DeathStyle style;

	private DeathPreview(DeathStyle style) {
		super(Component.translatable("deathScreen.title"));
		this.style = style;
	}

	@Override
	protected void init() {
		Button back = Button.builder(Component.translatable("deathScreen.respawn"), b -> DeathScene.previewBack()).build();
		Button next = Button.builder(Component.translatable("tensura_deaths.preview.next"),
				b -> show(DeathConfig.next(this.style))).build();
		this.addRenderableWidget(back);
		this.addRenderableWidget(next);
		DeathScene.place(List.of(back, next), this.width, this.height);
	}

	/** The cause line, naming the style being previewed. */
	Component cause() {
		return Component.translatable("tensura_deaths.preview.cause", this.style.title());
	}

	/** Draws nothing itself; the scene is drawn elsewhere. */
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	}

	@Override
	public boolean isPauseScreen() {
		// The game keeps running while the preview is open.
		return false;
	}

	/** Escape ends the preview and returns to the game. */
	@Override
	public void onClose() {
		// The scene is stopped before the screen closes, so it does not keep drawing over the
		// game.
		DeathScene.stop();
		super.onClose();
	}

	static void show(DeathStyle style) {
		Minecraft minecraft = Minecraft.getInstance();
		// Only inside a world with a player; otherwise nothing happens.
		if (minecraft.level == null || minecraft.player == null) {
			return;
		}
		// A style whose shaders are not ready is refused with a chat message, and last stays as it
		// was.
		if (!DeathShaders.ready(style)) {
			minecraft.player.displayClientMessage(
					Component.translatable("tensura_deaths.preview.unavailable", style.title()), false);
			return;
		}
		last = style;
		DeathScene.begin(style, minecraft, true);
		minecraft.setScreen(new DeathPreview(style));
	}

	// Registered on the client, where the /tensuradeaths client commands belong.

	public static void commands(RegisterClientCommandsEvent event) {
		// Without an argument, the style after the last previewed one.
		LiteralArgumentBuilder<CommandSourceStack> preview = Commands.literal("preview")
				.executes(c -> later(DeathConfig.next(last)));
		for (DeathStyle style : DeathStyle.values()) {
			preview.then(Commands.literal(style.id).executes(c -> later(style)));
		}
		event.getDispatcher().register(Commands.literal("tensuradeaths")
				.then(preview)
				.then(Commands.literal("list").executes(c -> list())));
	}

	/** Lists every style with its number and id. */
	private static int list() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null) {
			return 0;
		}
		for (DeathStyle style : DeathStyle.values()) {
			minecraft.player.displayClientMessage(Component.translatable(
					"tensura_deaths.command.list.entry", style.ordinal() + 1, style.title(), style.id), false);
		}
		// Returns the number of styles listed, or 0 when there is no player.
		return DeathStyle.values().length;
	}

	/** Opens the preview on the client thread once the command has finished. */
	private static int later(DeathStyle style) {
		// The preview is queued on the client thread instead of opening while the command is still
		// running.
		Minecraft.getInstance().tell(() -> show(style));
		return 1;
	}
}
