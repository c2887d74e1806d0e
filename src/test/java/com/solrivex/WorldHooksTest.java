/*
 * Checks the mod's hooks on sounds, container slots, block outlines and team packets by running
 * game scripts and comparing the printed sound, fill, text and outline lines.
 */
package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldHooksTest {
    /**
     * SLOT is the 16 by 16 area from 8,18 to 24,34 that every fill here covers, and tag draws at
     * half scale, half a pixel inside its corner.
     */
    private static final String SLOT = "fill 8,18 24,34 ";

    @TempDir
    Path dir;

    private static String tag(String tag) {
        return "text \"" + tag + "\" 8.5,18.5 #FFFFFFFF scale 0.5";
    }

    @Test
    void anvilSoundsAreReplacedOnlyWithGenNoisesOn() throws Exception {
        assertEquals(List.of("[sound] minecraft:block.note_block.pling pitch 2.0", "[sound] minecraft:entity.item.pickup pitch 2.0",
                "[sound] minecraft:block.stone.break pitch 1.0"), new Game(dir).with("playGenNoises").play(
                "sound minecraft:block.anvil.place", "sound minecraft:block.anvil.destroy", "sound minecraft:block.stone.break"));
        // with() and no flags rewrites the config in the same dir as empty, so the previous game's
        // playGenNoises flag is gone.
        assertEquals(List.of("[sound] minecraft:block.anvil.place pitch 1.0"),
                new Game(dir).with().play("sound minecraft:block.anvil.place"));
    }

    @Test
    void questPapersGetRarityCompletionAndTagOverlays() throws Exception {
        String screen = "[screen] class_465";
        // Each container line gives the item, its name and its lore lines; a completed quest gets
        // a completion fill before its rarity fill, and an item other than paper gets no overlay.
        assertEquals(List.of(
                screen, SLOT + "#664488FF", tag("VOTE"),
                screen, SLOT + "#8800FF00", SLOT + "#66FF8800", tag("KILL"),
                screen, SLOT + "#66AAAAAA", tag("FISH"),
                screen), new Game(dir).play(
                "container paper|Rare Quest|Vote for the server 3/10", "render",
                "container paper|Legendary Quest|Kill 5 players 5/5|Quest completed!", "render",
                "container paper|Uncommon Quest|Catch fish 1/3", "render",
                "container stone|Rare Stone|Vote 3/10", "render"));
    }

    @Test
    void questRulesCompletedBelowProgressRarityAndTagOrder() throws Exception {
        // "completed!" above the last progress line does not count; legendary outranks rare; the
        // fire sale tag outranks the vote tag.
        assertEquals(List.of(
                "[screen] class_465", SLOT + "#66AAAAAA", tag("ORE"),
                "[screen] class_465", SLOT + "#66FF8800", tag("FIRE")), new Game(dir).play(
                "container paper|Common Quest|Quest completed!|Mine ores 3/10", "render",
                "container paper|Legendary Rare Quest|Vote for the fire sale 3/10", "render"));
    }

    @Test
    void coralOutlineIsAFullCube() throws Exception {
        assertEquals(List.of("[outline] box[0.0, 0.0, 0.0 -> 1.0, 1.0, 1.0]"), new Game(dir).play("coral"));
    }

    @Test
    void teamPacketsRunTheScoreboardHookAndShowNothing() throws Exception {
        Game game = new Game(dir);
        // The team command prints nothing, so the check is only that the hook throws nothing into
        // the log.
        assertEquals(List.of(), game.play("team [A] |  \u2726|Steve|Alex"));
        assertFalse(game.log().contains("Exception"), game.log());
    }
}
