/*
 * Runs short command scripts through Game and checks the action-bar, chat and HUD lines that come
 * out for the farming, mining, generator, task and vanish bars. Every play call starts a new game
 * process that shares only the config file in dir, so no bar state carries from one call to the
 * next. The last test calls SolarHudParser in the test JVM, whose static fields keep their values
 * between its parse calls, so the order of those calls matters.
 */
package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrivex.hud.SolarHudParser;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ActionBarTest {
    /**
     * Each script line starts with its command word and a space, here "actionbar " at nine letters
     * plus one space, so FARMING.substring(10) later gives the raw message the game receives.
     */
    private static final String FARMING = "actionbar + \ud83e\uddea12 \ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262 x\u1d18 + \u2b503 \u1d1b\u1d0f\u1d0b\u1d07\u0274\u0455";
    private static final String MINING = "actionbar + \ud83e\uddea40 \u1d0d\u026a\u0274\u026a\u0274\u0262 x\u1d18";
    private static final String FARMING_BAR = "[action bar] \u00a77[\u00a7b+ \ud83e\uddea12 \u00a7b\ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262 \u00a7bx\u1d18\u00a77]  \u00a78|  \u00a77[\u00a7d+ \u2b503 \u1d1b\u1d0f\u1d0b\u1d07\u0274\u0455\u00a77]";
    private static final String MINING_BAR = "\u00a77[\u00a7b+ \ud83e\uddea40 \u00a7b\u1d0d\u026a\u0274\u026a\u0274\u0262 \u00a7bx\u1d18\u00a77]";
    private static final String VANISH = "\u00a75\u00a7l[\u00a7d\u00a7lVanish\u00a75\u00a7l]";

    @TempDir
    Path dir;

    /**
     * Builds the expected generator bar for a count that already carries its colour prefix; the
     * maximum stays 20 to match the messages the tests send.
     */
    private static String genBar(String count) {
        return "[action bar] \u00a77\u00a7l[" + count + "\u00a77\u00a7l / \u00a7f\u00a7l20 \u00a77\u00a7l\u0262\u1d07\u0274\u0455\u00a77\u00a7l]";
    }

    @Test
    void farmingLineIsReplacedByTheModsBar() throws Exception {
        assertEquals(List.of(FARMING_BAR), new Game(dir).with("showFarmingBar").play(FARMING, "tick 1"));
    }

    @Test
    void miningLineIsReplacedByTheModsBar() throws Exception {
        assertEquals(List.of("[action bar] " + MINING_BAR), new Game(dir).with("showMiningBar").play(MINING, "tick 1"));
    }

    @Test
    void generatorBarShowsPlacementsGreenAndRemovalsRedAndOutranksTheOthers() throws Exception {
        Game game = new Game(dir).with("showGenBar", "showFarmingBar", "showMiningBar");
        // Both raw skill lines arrive after the placement within the same tick, yet only the
        // generator bar is printed, so it wins over them; the removal then prints 4 with the other
        // prefix.
        assertEquals(List.of(genBar("\u00a7a\u00a7l5"), genBar("\u00a7c\u00a7l4")), game.play(
                "overlay Placed Generator! You have placed 5 out of 20", FARMING, MINING, "tick 1",
                "overlay Removed Generator! You have placed 4 out of 20", "tick 1"));
        // The same messages can also arrive as action-bar game messages.
        assertEquals(List.of(genBar("\u00a7a\u00a7l6")), game.play("actionbar Placed Generator! You have placed 6 out of 20", "tick 1"));
        // Farming in turn outranks mining.
        assertEquals(List.of(FARMING_BAR), game.play(MINING, FARMING, "tick 1"));
    }

    @Test
    void miningTaskIsDrawnOnTheHud() throws Exception {
        assertEquals(List.of("text \"\u00a7aTask: 1,200 quartz scraps\" 5,40 #FFFFFFFF"),
                new Game(dir).with("showTaskBar").play("actionbar Mine 1,200 quartz scraps", "render"));
    }

    @Test
    void vanishTagStandsAloneOrAfterASeparator() throws Exception {
        // Both the chat line and the actionbar line switch the tag on, and the no-longer line
        // switches it off while the mining bar stays; with the mining bar present, the tag follows
        // it after the separator.
        assertEquals(List.of("[chat] You are now invisible!", "[action bar] " + VANISH,
                "[action bar] " + MINING_BAR + "  \u00a78|  " + VANISH,
                "[chat] You are no longer invisible!", "[action bar] " + MINING_BAR,
                "[action bar] " + MINING_BAR + "  \u00a78|  " + VANISH),
                new Game(dir).with("showVanishBar", "showMiningBar").play(
                        "chat You are now invisible!", "tick 1", MINING, "tick 1",
                        "chat You are no longer invisible!", "tick 1", "actionbar You are invisible", "tick 1"));
    }

    @Test
    void withTheFlagsOffMessagesReachTheVanillaActionBarUnchanged() throws Exception {
        // With no flags the raw messages reach the vanilla bar and chat unchanged, and render
        // prints nothing because no HUD text is drawn.
        assertEquals(List.of("[action bar] " + FARMING.substring(10), "[action bar] Placed Generator! You have placed 5 out of 20",
                "[action bar] Mine 1,200 quartz scraps", "[chat] You are now invisible!"), new Game(dir).play(
                FARMING, "tick 1", "overlay Placed Generator! You have placed 5 out of 20", "tick 1",
                "actionbar Mine 1,200 quartz scraps", "chat You are now invisible!", "tick 1", "render"));
    }

    @Test
    void parserRoutesValuesByTheLinesSkillAndKeepsTaskCommas() {
        SolarHudParser.parse(FARMING.substring(10));
        SolarHudParser.parse("+ \ud83e\uddea40 \u1d0d\u026a\u0274\u026a\u0274\u0262 x\u1d18 + \u2b509");
        // A line naming no skill changes none of the three values, and the mining line's trailing
        // 9 after the tokens marker leaves tokens at the farming line's 3.
        SolarHudParser.parse("+ \ud83e\uddea77 + \u2b5077");
        assertEquals(List.of(12, 3, 40), List.of(SolarHudParser.xp, SolarHudParser.tokens, SolarHudParser.miningXp));

        SolarHudParser.parse("Placed Generator! You have placed 5 out of 20");
        assertTrue(SolarHudParser.lastWasPlacement);
        SolarHudParser.parse("Removed Generator! You have placed 4 out of 20");
        assertFalse(SolarHudParser.lastWasPlacement);
        assertEquals(List.of(4, 20), List.of(SolarHudParser.gensPlaced, SolarHudParser.gensMax));

        SolarHudParser.parseMiningTask("Mine 12,345 gold scraps");
        SolarHudParser.parseMiningTask("no task here");
        assertEquals(List.of("12,345", "gold scraps"), List.of(SolarHudParser.miningTaskAmount, SolarHudParser.miningTaskOre));
    }
}
