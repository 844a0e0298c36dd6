/*
 * Replaces the Minecraft.setScreen call inside ClientPacketListener.handleRespawn, handing the
 * client and the screen that call would have set to DeathScene.respawned.
 */
package com.chad.tensuradeaths.mixin.client;

import com.chad.tensuradeaths.client.DeathScene;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Lets the death scene take the place of the screen set after a respawn. */
@Mixin(value = ClientPacketListener.class, remap = false)
public abstract class MixinRespawnScreen {

    @Redirect(method = "handleRespawn", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/Minecraft;setScreen(Lnet/minecraft/client/gui/screens/Screen;)V"))
    private void tensura_deaths$mending(Minecraft minecraft, Screen screen) {
        // The replaced setScreen call no longer runs, so the screen changes here only if
        // DeathScene.respawned sets it.
        DeathScene.respawned(minecraft, screen);
    }
}
