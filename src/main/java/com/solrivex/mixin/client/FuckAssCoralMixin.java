/*
 * Forces class_2301's method_9530 to return the shape from class_259.method_1077() for every block
 * state and position, on the client only.
 */
package com.solrivex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1922;
import net.minecraft.class_2301;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_2301.class)
public abstract class FuckAssCoralMixin {


    /**
     * At RETURN with cancellable set, setReturnValue replaces whatever the original method
     * computed; none of the four arguments is read, so the override is unconditional.
     */
    @Inject(method = "method_9530", at = @At("RETURN"), cancellable = true)
    private void coralPlantShapeHook(class_2680 state, class_1922 world, class_2338 pos, class_3726 context, CallbackInfoReturnable<class_265> cir) {
        cir.setReturnValue(class_259.method_1077());


    }
}
