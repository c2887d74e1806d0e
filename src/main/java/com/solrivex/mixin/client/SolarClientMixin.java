/*
 * Client-only Mixin that adds an empty handler at the start of a class_310 method, leaving the
 * target's behaviour unchanged.
 */
package com.solrivex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class SolarClientMixin {
	/**
	 * Since it takes only CallbackInfo, the handler receives none of the target's arguments.
	 */
	@Inject(at = @At("HEAD"), method = "method_1514")
	private void init(CallbackInfo info) {
		// This code is injected into the start of Minecraft.run()V
	}
}
