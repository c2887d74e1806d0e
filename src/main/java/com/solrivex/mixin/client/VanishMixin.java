/*
 * Watches packets in class_634's method_43596 whose comp_906() is false and sets SolarHudParser's
 * vanished flag on vanish or unvanish messages. This is the same flag ActionbarMixin sets from
 * action-bar text. It never cancels, so the message still shows.
 */
package com.solrivex.mixin.client;

import com.solrivex.hud.SolarHudParser;
import com.solrivex.playerexist.WhitelistHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class VanishMixin
{
    @Inject(method = "method_43596", at = @At("HEAD"), cancellable = true)
    private void handleChat(class_7439 packet, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
            if (packet.comp_906()) return;

            String text = packet.comp_763().getString();
            text = text.replaceAll("§.", "");
            if (SolarHudParser.isVanished(text)) SolarHudParser.setVanished(true);
            // Tested after the vanish check, so text matching both leaves the flag false.
            if (SolarHudParser.isUnvanished(text)) SolarHudParser.setVanished(false);
        });
    }

}
