/*
 * Checks the text of every class_5894 packet handled by class_634's method_34076 for generator
 * placing or removing messages. When showGenBar is on, it passes them to SolarHudParser.parse and
 * cancels vanilla handling. Unlike ActionbarMixin there is no comp_906() check here, and the same
 * showGenBar toggle governs both paths.
 */
package com.solrivex.mixin.client;

import com.solrivex.ModConfig;
import com.solrivex.hud.SolarHudParser;
import com.solrivex.playerexist.WhitelistHelper;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5894;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class GenMixin {



    @Unique
    private static ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    @Inject(method = "method_34076", at = @At("HEAD"), cancellable = true)
    private void onActionBar(class_5894 packet, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
            String text = packet.comp_2279().getString();
            // Strips § codes, e.g. "§eGens" to "Gens", before matching.
            text = text.replaceAll("§.", "");
            if ((SolarHudParser.isPlacingGens(text) || SolarHudParser.isRemovingGens(text)) && getConfig().showGenBar) {
                SolarHudParser.parse(text);
                ci.cancel();
            }
        });
    }
}
