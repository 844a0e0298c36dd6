// Stand-in for NeoForge's ConfigurationScreen: lists each value of the mod's configs by its translated name.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.*;

public class ConfigurationScreen extends Screen {
	private final ModContainer mod;
	private final Screen parent;

	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.translatable("neoforge.configuration.title"));
		this.mod = mod;
		this.parent = parent;
	}

	/**
	 * Only shows each value as text, where NeoForge's screen lists them as widgets that edit and
	 * save them.
	 */
	@Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.render(graphics, mouseX, mouseY, partialTick);
		int y = 60;
		for (ModConfig config : mod.configs) {
			for (ModConfigSpec.ConfigValue<?> value : config.spec().values()) {
				Object now = value.get();
				graphics.text(Component.translatable(config.modId() + ".configuration." + value.path)
						.append(Component.literal(": " + (now instanceof TranslatableEnum named ? named.getTranslatedName().getString() : now))),
						width / 2f, y += 24, 0xFFFFFFFF);
			}
		}
	}

	@Override public void onClose() { minecraft.setScreen(parent); }
}
