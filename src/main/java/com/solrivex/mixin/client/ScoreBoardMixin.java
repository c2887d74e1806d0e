/*
 * Hooks class_634's method_11099 for class_5900 packets. For each entry name listed, it composes
 * prefix, entry and suffix into one component and converts that to a string, without cancelling
 * the packet.
 */
package com.solrivex.mixin.client;

import com.solrivex.playerexist.WhitelistHelper;

import java.util.Collection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_5900;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ScoreBoardMixin {


    @Inject(method = "method_11099", at = @At("HEAD"))
    private void interceptTeamPacket(class_5900 packet, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
            // method_34179 returns an Optional; packets without it carry no prefix or suffix, so
            // they are skipped before get() is called.
            if (packet.method_34179().isEmpty()) return;

            class_5900.class_5902 params = packet.method_34179().get();
            class_2561 prefix = params.method_34187();
            class_2561 suffix = params.method_34188();

            Collection<String> entries = packet.method_34178();
            for (String entry : entries) {
                // Order sets the result: entry "Steve" with prefix "[A] " and an empty suffix
                // yields "[A] Steve".
                class_2561 line = class_2561.method_43473()
                        .method_10852(prefix)
                        .method_10852(class_2561.method_43470(entry))
                        .method_10852(suffix);
                line.getString();
            }
        });
    }
}
