/*
 * Starts the game once with default settings to check that the log holds the Hello Fabric world!
 * line and no errors, that every mixin in both the mixins and client arrays of
 * solar-hanni.mixins.json was woven, and that the config file holds ModConfig's defaults; a second
 * test checks that an unlisted player sees only raw lines.
 */
package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @TempDir
    Path dir;

    @Test
    void modLoadsWithEveryMixinAppliedAndWritesItsConfig() throws Exception {
        Game game = new Game(dir);
        // These commands load every target class, and Mixin weaves a class when it loads.
        game.play("key 46", "key 256", "coral", "hologram x", "container paper|x", "render");

        String log = game.log();
        assertTrue(log.contains("Hello Fabric world!"), log);
        // Any ERROR or Exception text in standard error fails the test, not only failures from
        // mixins.
        assertFalse(log.contains("ERROR") || log.contains("Exception"), log);
        JsonObject mixins = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/solar-hanni.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String side : List.of("mixins", "client")) {
            for (JsonElement mixin : mixins.getAsJsonArray(side)) {
                assertTrue(log.contains("Mixing " + mixin.getAsString() + " from solar-hanni.mixins.json"), mixin + " not applied");
            }
        }
        // Comparing Gson trees ignores the pretty printing of the written file; the file exists
        // although no flag was set because the config is saved as soon as it is registered.
        assertEquals(new Gson().toJsonTree(new ModConfig()), game.config());
    }

    @Test
    void unlistedPlayerGetsNothingBehindTheWhitelist() throws Exception {
        // The flags are on, so anything missing from the output is held back by the player id
        // alone.
        Game game = new Game(dir).with("showTimer", "showFarmingBar", "playGenNoises");
        List<String> out = game.playAs(Game.UNLISTED, "key 48", "chat Player typed the word first!",
                "actionbar + \ud83e\uddea12 \ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262 x\u1d18", "tick 1",
                "sound minecraft:block.anvil.place", "render", "key 46");

        // The raw lines reach the vanilla HUD, the mod draws and replaces nothing, and only the HUD
        // editor key, which is not behind the whitelist, opens a screen.
        assertEquals(List.of("[chat] Player typed the word first!",
                "[action bar] + \ud83e\uddea12 \ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262 x\u1d18",
                "[sound] minecraft:block.anvil.place pitch 1.0", "[screen] HudEditorScreen"), out);
    }
}
