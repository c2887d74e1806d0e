/*
 * Runs an action only when field_1724 of class_310.method_1551() is set and its method_5667() UUID
 * is in ModWhitelist; otherwise the action is silently skipped.
 */
package com.solrivex.playerexist;

import com.solrivex.whitelist.ModWhitelist;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class WhitelistHelper {

    public static void runIfWhitelisted(Runnable action) {
        class_310 mc = class_310.method_1551();

        // Checked first, since calling method_5667() on a null field_1724 would throw.
        if (mc.field_1724 == null) {
            return;
        }

        if (!ModWhitelist.isWhitelisted(mc.field_1724.method_5667())) {
            return;
        }

        action.run();
    }
}
