/*
 * Mixin accessor exposing two private fields of the vanilla death screen, so client code can read
 * the death cause text and the list of exit buttons.
 */
package com.chad.tensuradeaths.mixin.client;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Pulls the vanilla death screen's pieces - cause text and exit buttons. */
@Mixin(value = DeathScreen.class, remap = false)
public interface DeathScreenAccessor {

    /**
     * Reads the stored cause-of-death component; with remap = false the field name is used exactly
     * as written.
     */
    @Accessor("causeOfDeath")
    Component tensura_deaths$cause();

    @Accessor("exitButtons")
    List<Button> tensura_deaths$buttons();
}
