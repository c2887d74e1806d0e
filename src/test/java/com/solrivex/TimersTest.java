/*
 * Checks the reaction-game timer and alert and the fire-sale timer through short game scripts,
 * then calls FireSaleTracker and SolarHanniClient.formatTimeUntil directly in the test JVM.
 */
package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solrivex.firesale.FireSaleTracker;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimersTest {
    private static final String ORB = "[sound] minecraft:entity.experience_orb.pickup pitch 2.0";

    @TempDir
    Path dir;

    private static String timer(String time) {
        return "text \"Reaction Game: " + time + "\" 5,10 #FFFFFFFF";
    }

    @Test
    void reactionTimerRestartsOnResetLinesOnlyAndTurnsRedAt296Seconds() throws Exception {
        // A reset line starts the timer at 05m 01s, and every 20 ticks take one second: 40 ticks
        // show 04m 59s, 5920 ticks (296 s) leave 5 s with the prefix, and 200 more clamp to 00m
        // 00s; the plain chat line does not reset the timer, but the last line does.
        List<String> out = new Game(dir).with("showTimer").play(
                "chat Player typed the word first!", "tick 20", "render",
                "chat hello there", "tick 20", "render",
                "tick 5880", "render", "tick 200", "render",
                "chat Nobody guessed the word", "render");

        // With the alert off there is no sound and no title.
        assertEquals(List.of("[chat] Player typed the word first!", timer("05m 00s"),
                "[chat] hello there", timer("04m 59s"),
                timer("\u00a7400m 05s"), timer("\u00a7400m 00s"),
                "[chat] Nobody guessed the word", timer("05m 01s")), out);
    }

    @Test
    void reactionAlertPlaysThreeSpacedSoundsAndOneTitlePerCountdown() throws Exception {
        // The first sound and the title come on tick 5901, just past 295 s, and the second sound
        // five ticks later; the render shows 301 - 295.05 = 5.95 s truncated to 5 s, and after It
        // was solved a new countdown alerts again at tick 5901.
        List<String> out = new Game(dir).with("showTimer", "showReactionAlert").play(
                "chat Player typed the word first!", "tick 5900", "chat 295.00 s", "tick 1", "render",
                "chat +50 ms", "tick 4", "chat +250 ms", "tick 1", "chat +5 s", "tick 100",
                "chat It was solved", "tick 5901");

        assertEquals(List.of("[chat] Player typed the word first!", "[chat] 295.00 s",
                ORB, "[title] REACTION GAME", timer("\u00a7400m 05s"),
                "[chat] +50 ms", "[chat] +250 ms", ORB, "[chat] +5 s", ORB,
                "[chat] It was solved", ORB, "[title] REACTION GAME"), out);
    }

    @Test
    void fireSaleTimerIsCalibratedByTheRestockHologramAndCountsDownEverySecond() throws Exception {
        // The first hologram does not set the timer; the second gives 3723 s, and 40 ticks take 2
        // s off, shown as 1h 2m 1s.
        List<String> out = new Game(dir).with("showFireSale").play(
                "render", "hologram Restock soon|1h", "render", "hologram Next Restock: |1h 2m 3s", "tick 40", "render");

        String uncalibrated = "text \"\u00a7dFire Sale Restock: \u00a7d/firesale To Calibrate Timer\" 5,25 #FFFFFFFF";
        assertEquals(List.of(uncalibrated, uncalibrated,
                "text \"\u00a7dFire Sale Restock: \u00a7d1h 2m 1s\" 5,25 #FFFFFFFF"), out);
    }

    @Test
    void fireSaleParsingAndCountdownRules() {
        FireSaleTracker.setTimerFromString("2h 30s");
        assertEquals("2h 0m 30s", FireSaleTracker.getFormatted());
        FireSaleTracker.setTimerFromString("5m");
        assertEquals("0h 5m 0s", FireSaleTracker.getFormatted());
        FireSaleTracker.setTimerFromString("soon");
        assertEquals("/firesale To Calibrate Timer", FireSaleTracker.getFormatted());

        // From one second, two tick calls bring back the calibrate prompt rather than a zero or
        // negative time.
        FireSaleTracker.setTimerFromString("1s");
        FireSaleTracker.tick();
        FireSaleTracker.tick();
        assertEquals("/firesale To Calibrate Timer", FireSaleTracker.getFormatted());
    }

    @Test
    void formatTimeUntilTruncatesAndClampsAtZero() {
        // 125.9 s is 2 minutes and 5.9 s, truncated to 05s; a negative time shows as zero.
        assertEquals("02m 05s", SolarHanniClient.formatTimeUntil(125.9));
        assertEquals("00m 00s", SolarHanniClient.formatTimeUntil(-3.5));
    }
}
