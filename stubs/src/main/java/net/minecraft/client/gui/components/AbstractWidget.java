// Stand-in for Minecraft's AbstractWidget: a labelled rectangle with alpha, visibility and activity; Tensura Main Menu
// styles it while its hook holds (its accent colour in place of white).
package net.minecraft.client.gui.components;

import com.chad.tensuramainmenu.client.frontend.FrontendHooks;
import com.chad.tensuramainmenu.client.ui.Palette;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	public boolean visible = true;
	public boolean active = true;
	protected int x;
	protected int y;
	protected int width = 150;
	protected int height = 20;
	protected float alpha = 1f;
	private final Component message;

	protected AbstractWidget(Component message) { this.message = message; }
	public Component getMessage() { return message; }

	public void setRectangle(int width, int height, int x, int y) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
	}

	public void setAlpha(float alpha) { this.alpha = alpha; }

	@Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (visible) graphics.text(Component.literal("[" + message.getString() + "]"), x + width / 2f, y,
				Palette.alpha(FrontendHooks.styling() ? 0xFF8FF3FF : 0xFFFFFFFF, alpha));
	}
}
