/*
 * On each call of class_8138.class_8141's method_49056, searches the string dump of
 * state.field_53588 for the value following "Next Restock:" and passes it to
 * FireSaleTracker.setTimerFromString. The injection cannot cancel, so rendering always proceeds,
 * and it runs outside the whitelist wrapper the other mixins use.
 */
package com.solrivex.mixin.client;

import com.solrivex.firesale.FireSaleTracker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10071;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_8138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8138.class_8141.class)
public abstract class HologramMixin {

    private static String lastRestockTime = "";

    @Inject(method = "method_49056", at = @At("HEAD"))
    private void onRenderInner(class_10071 state, class_4587 poseStack, class_4597 buffer, int packedLight, float tickDelta, CallbackInfo ci) {
        // The hook runs on every call, so states without field_53588 are skipped before any dump
        // is built.
        if (state.field_53588 != null) {

            var dump = state.field_53588.toString();
            // Relies on the component toString layout: in "literal{Next Restock: },
            // siblings=[literal{4m 12s}]" the lazy .*? stops at the first following literal{...},
            // giving group(1) "4m 12s".
            Pattern pattern = Pattern.compile("Next Restock: \\}.*?literal\\{([^}]*)\\}");
            Matcher matcher = pattern.matcher(dump);
            if (matcher.find())
                FireSaleTracker.setTimerFromString(matcher.group(1));
        }
    }
}
