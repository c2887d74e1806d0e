/*
 * When playGenNoises is enabled, cancels incoming class_2767 sound packets whose registry key is
 * block.anvil.place or block.anvil.destroy and plays a replacement sound locally instead. The
 * check runs inside the whitelist wrapper within class_634's method_11146. The replacement is
 * queued through class_310.method_1551().execute, so playCustomSound runs as a separate task after
 * this callback returns.
 */
package com.solrivex.mixin.client;

import com.solrivex.ModConfig;
import com.solrivex.playerexist.WhitelistHelper;

import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class SoundMixin {

    @Unique
    private static ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    @Inject(method = "method_11146", at = @At("HEAD"), cancellable = true)
    private void onSound(class_2767 packet, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
        class_6880<class_3414> holder = packet.method_11894();

        Optional<class_5321<class_3414>> keyOptional = holder.method_40230();
        // Sounds held without a registry key cannot be matched by id, so they pass through
        // untouched.
        if (keyOptional.isEmpty()) {
            return;
        }

        class_5321<class_3414> key = keyOptional.get();
        String soundId = key.method_29177().toString();

        // The id is compared as namespace:path text, e.g. "minecraft:block.anvil.place"; other
        // sounds are never cancelled.
        if ((soundId.equals("minecraft:block.anvil.place") || soundId.equals("minecraft:block.anvil.destroy")) && getConfig().playGenNoises) {
            ci.cancel();
            class_310.method_1551().execute(() -> {
                playCustomSound(soundId);
            });
        }
        });
    }

    @Unique
    private void playCustomSound(String soundId) {
        class_310 mc = class_310.method_1551();
        // Only the two anvil ids reach here, so else means destroy; each branch uses a different
        // class_1109 factory with the same 2.0f argument.
        if (soundId.equals("minecraft:block.anvil.place")) {
            // Remplace par une autre sound ID
            mc.method_1483().method_4873(class_1109.method_47978(
                    class_3417.field_14622,
                    2.0f
            ));
        } else {
            mc.method_1483().method_4873(class_1109.method_4758(
                    class_3417.field_15197,
                    2.0f
            ));
        }
    }
}
