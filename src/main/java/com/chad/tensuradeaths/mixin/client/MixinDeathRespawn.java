/*
 * Hooks the start of the local player's respawn so the death scene is told before respawning
 * proceeds.
 */
package com.chad.tensuradeaths.mixin.client;

import com.chad.tensuradeaths.client.DeathScene;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Tells the death scene that the player is respawning. */
@Mixin(value = LocalPlayer.class, remap = false)
public abstract class MixinDeathRespawn {

    /**
     * Because require = 0, the mixin still loads if this method is not found, and the death scene
     * is then never notified.
     */
    @Inject(method = "respawn()V", at = @At("HEAD"), require = 0)
    private void tensura_deaths$wayBack(CallbackInfo ci) {
        DeathScene.respawning();
    }
}
