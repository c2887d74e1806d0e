/*
 * Client-only Fabric entry point whose onInitializeClient body is empty, so loading it registers
 * nothing.
 */
package com.solrivex.keybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SolarClientEntrypoint implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
