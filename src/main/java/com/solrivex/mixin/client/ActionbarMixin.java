/*
 * Intercepts class_634's method_43596 for packets whose comp_906() is true and strips § formatting
 * codes from their text. Matching messages go to SolarHudParser so its HUD can show them. Each
 * message type is gated by its own ModConfig toggle, and a recognised, enabled message is
 * cancelled so the vanilla handler never displays it. All of this runs inside
 * WhitelistHelper.runIfWhitelisted.
 */
package com.solrivex.mixin.client;

import com.solrivex.ModConfig;
import com.solrivex.hud.SolarHudParser;
import com.solrivex.playerexist.WhitelistHelper;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ActionbarMixin {

    /**
     * Looks up the AutoConfig holder on every call instead of keeping a copy, so toggles changed
     * at runtime apply to the next packet.
     */
    @Unique
    private static ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    @Inject(method = "method_43596", at = @At("HEAD"), cancellable = true)
    private void parseActionBar(class_7439 packet, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
        if (packet.comp_906()) {
            String text = packet.comp_763().getString();
            // Removes each § plus the character after it, e.g. "§aWheat §7x3" becomes "Wheat x3",
            // so the parser checks see plain text.
            text = text.replaceAll("§.", "");
            if (SolarHudParser.isFarmingMessage(text) && getConfig().showFarmingBar) {
                SolarHudParser.parse(text);
                ci.cancel();
            }
            if (SolarHudParser.isVanishedActionBar(text) && getConfig().showVanishBar) {
                SolarHudParser.setVanished(true);
                ci.cancel();
            }
            // The checks are separate ifs, not else-ifs, so one message can feed several parsers;
            // calling cancel more than once is harmless.
            if ((SolarHudParser.isPlacingGens(text) || SolarHudParser.isRemovingGens(text)) && getConfig().showGenBar) {
                SolarHudParser.parse(text);
                ci.cancel();
            }
            if (SolarHudParser.hasMiningTask(text) && getConfig().showTaskBar) {
                SolarHudParser.parseMiningTask(text);
                ci.cancel();
            }

            if (SolarHudParser.isMiningMessage(text) && getConfig().showMiningBar) {
                SolarHudParser.parse(text);
                ci.cancel();
            }
        }
        });
    }
}
