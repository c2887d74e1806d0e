/*
 * Forwards the plain string of every packet reaching class_634's method_43596 to
 * SolarHanniClient.onPacketChatReceived, whatever comp_906() says. The text is passed without the
 * § stripping that ActionbarMixin and VanishMixin do. It never cancels, so vanilla handling
 * continues.
 */
package com.solrivex.mixin.client;

import com.solrivex.SolarHanniClient;
import com.solrivex.playerexist.WhitelistHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class PacketListenerMixin {


    @Inject(method = "method_43596", at = @At("HEAD"))
    private void onSystemChat(class_7439 clientboundSystemChatPacket, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {

            // Any exception from reading the component or from the listener is caught and printed,
            // so it does not escape into the game's packet handling.
            try {
                class_2561 component = clientboundSystemChatPacket.comp_763();
                String text = component.getString();
                SolarHanniClient.onPacketChatReceived(text);



                class_310.method_1551();

            } catch (Exception e) {
                System.out.println("[SolarChatLog] ERROR: " + e.getClass().getSimpleName() + " - " + e.getMessage());
                e.printStackTrace();
            }
        });
    }
}
