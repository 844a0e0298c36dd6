/*
 * Client setup registers the client config, offers NeoForge's generated screen for editing it,
 * then starts the death scene.
 */
package com.chad.tensuradeaths.client;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class TensuraDeathsClient {
    private TensuraDeathsClient() {}

    public static void init(IEventBus modBus, ModContainer mod) {
        mod.registerConfig(ModConfig.Type.CLIENT, DeathConfig.SPEC);
        mod.registerExtensionPoint(
            IConfigScreenFactory.class, ConfigurationScreen::new);
        // Shader loading is hooked on the mod bus given here, while the screen, render and tick
        // listeners go on NeoForge's game bus.
        DeathScene.init(modBus);
    }
}
