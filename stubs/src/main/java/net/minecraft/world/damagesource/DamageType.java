// Stand-in for Minecraft's DamageType: a damage type's data file, of which the death message id is read.
package net.minecraft.world.damagesource;

import com.google.gson.annotations.SerializedName;

public record DamageType(@SerializedName("message_id") String msgId) {
}
