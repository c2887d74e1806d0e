/*
 * Holds a fixed set of UUIDs, filled once when the class initializes, and answers membership
 * queries against it; WhitelistHelper uses it to decide whether a client action runs.
 */
package com.solrivex.whitelist;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModWhitelist {
    /**
     * Filled only by the static block below and not modified afterwards; HashSet gives
     * constant-time lookups, and a repeated UUID would be stored once.
     */
    private static final Set<UUID> WHITELIST = new HashSet<>();

    static {
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000001"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000002"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000003"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000004"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000005"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000006"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000007"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000008"));
        WHITELIST.add(UUID.fromString("00000000-0000-4000-8000-000000000009"));
    }

    /**
     * Matches by UUID equality, not identity; a null argument returns false, since HashSet accepts
     * null in lookups.
     */
    public static boolean isWhitelisted(UUID player) {
        return WHITELIST.contains(player);
    }
}
