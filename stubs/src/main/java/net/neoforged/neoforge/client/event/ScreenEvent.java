// Stand-in for NeoForge's ScreenEvent: a screen opening, initialised, or about to render.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }

	public static class Opening extends ScreenEvent implements ICancellableEvent {
		private final Screen newScreen;

		public Opening(Screen current, Screen newScreen) {
			super(current);
			this.newScreen = newScreen;
		}

		/**
		 * There is no setNewScreen here, so a listener can only cancel the opening, unlike
		 * NeoForge, where it can replace the screen.
		 */
		public Screen getNewScreen() { return newScreen; }
	}

	/**
	 * Only Post exists in this stub; NeoForge also has a cancellable Init.Pre.
	 */
	public abstract static class Init extends ScreenEvent {
		protected Init(Screen screen) { super(screen); }

		public static class Post extends Init {
			public Post(Screen screen) { super(screen); }
		}
	}

	public abstract static class Render extends ScreenEvent {
		private final GuiGraphics graphics;
		private final int mouseX;
		private final int mouseY;
		private final float partialTick;

		protected Render(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.graphics = graphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.partialTick = partialTick;
		}

		public GuiGraphics getGuiGraphics() { return graphics; }
		public int getMouseX() { return mouseX; }
		public int getMouseY() { return mouseY; }
		public float getPartialTick() { return partialTick; }

		public static class Pre extends Render implements ICancellableEvent {
			public Pre(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
				super(screen, graphics, mouseX, mouseY, partialTick);
			}
		}
	}
}
