/*
 * Replaces a player's death message with the result of DeathQuotes.announce, given the normal
 * message, the victim's name and an optional killer name. The killer is taken from kill credit, or
 * else from the living entity behind the newest combat entry.
 */
package com.chad.tensuradeaths.mixin.common;

import com.chad.tensuradeaths.DeathQuotes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.CombatEntry;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CombatTracker.class, remap = false)
public abstract class MixinCombatTracker {

    @Shadow @Final private LivingEntity mob;
    @Shadow @Final private List<CombatEntry> entries;

    @Inject(method = "getDeathMessage", at = @At("RETURN"), cancellable = true)
    private void tensura_deaths$funnyDeathMessage(CallbackInfoReturnable<Component> cir) {
        // Deaths of entities other than players keep the vanilla message.
        if (!(mob instanceof Player p)) return;
        // leave this mod's own death messages alone
        if (!entries.isEmpty()
                && entries.get(entries.size() - 1).source().getMsgId().startsWith("tensura_deaths")) return;

        LivingEntity killer = mob.getKillCredit();
        // Kill credit wins; the newest entry's source entity is only a fallback, and only if it is
        // living.
        if (killer == null && !entries.isEmpty()
                && entries.get(entries.size() - 1).source().getEntity() instanceof LivingEntity le) {
            killer = le;
        }
        // A player credited with their own death is treated as having no killer.
        if (killer == p) killer = null;

        // The last flag is false whenever killer is null, because null is not an instance of
        // Player.
        cir.setReturnValue(DeathQuotes.announce(cir.getReturnValue(), p.getDisplayName(),
                killer == null ? null : killer.getDisplayName(), killer instanceof Player));
    }
}
