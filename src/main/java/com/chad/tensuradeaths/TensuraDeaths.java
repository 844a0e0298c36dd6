/*
 * Mod entry point: hooks the /kill styles command into command registration on either side, runs
 * client setup only on a physical client, then logs the mod version and side.
 */
package com.chad.tensuradeaths;

import com.chad.tensuradeaths.client.TensuraDeathsClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TensuraDeaths.MODID)
public final class TensuraDeaths {

	public static final String MODID = "tensura_deaths";

	public static final Logger LOG = LoggerFactory.getLogger("TensuraDeaths");

	public TensuraDeaths(IEventBus modBus, ModContainer container, Dist dist) {
		// The game bus rather than the mod bus, since command registration events fire there.
		NeoForge.EVENT_BUS.addListener(DeathKill::commands);
		// Keeps client setup off dedicated servers.
		if (dist.isClient()) {
			TensuraDeathsClient.init(modBus, container);
		}
		LOG.info("Tensura Deaths {} constructed on {}", container.getModInfo().getVersion(), dist);
	}
}
