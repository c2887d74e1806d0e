/*
 * Holds the latest values parsed from game text as shared static state. parse pulls farming or
 * mining XP, farming tokens and generator slot counts from one message, parseMiningTask pulls a
 * task amount and ore, and the predicates classify text by case-insensitive substring. Each update
 * records a System.currentTimeMillis stamp, which the client's tick and HUD code compare against
 * fixed windows to decide what to show. currentDisplay is written by that tick code, not here.
 */
package com.solrivex.hud;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class SolarHudParser {

    public static int xp = 0;
    public static int tokens = 0;
    public static int gensPlaced, gensMax, value = 0;

    public static long lastUpdate = 0;
    public static long lastMiningTaskUpdate = 0;
    public static boolean lastWasPlacement;
    public static boolean lastWasRemoval;
    public static boolean vanished = false;

    public static String miningTaskAmount = "";
    public static String miningTaskOre = "";

    /**
     * Each predicate lowercases the input and looks for a fixed lowercase substring, so "You Are
     * Now Invisible!" also matches.
     */
    public static boolean isVanished(String text) {
        return text.toLowerCase().contains("you are now invisible!");
    }

    public static boolean isVanishedActionBar(String text) {
        return text.toLowerCase().contains("you are invisible");
    }

    public static boolean isUnvanished(String text) {
        return text.toLowerCase().contains("you are no longer invisible!");
    }

    public static boolean isPlacingGens(String text) {
        return text.toLowerCase().contains("placed generator!");
    }

    public static boolean isRemovingGens(String text) {
        return text.toLowerCase().contains("removed generator!");
    }

    public static boolean isFarmingMessage(String text) {
        return text.toLowerCase().contains("\ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262");
    }

    public static boolean hasMiningTask(String text) {
        return text.toLowerCase().contains("scraps");
    }

    public static boolean isMiningMessage(String text) {
        return text.toLowerCase().contains("\u1d0d\u026a\u0274\u026a\u0274\u0262");
    }

    public static void setVanished(boolean state) {
        vanished = state;
    }

    /**
     * Stamps of the last accepted generator, farming and mining values; the client treats each one
     * as live for 2000 ms.
     */
    public static long lastGeneratorUpdate = 0;
    public static long lastFarmingUpdate = 0;
    public static int miningXp = 0;
    public static long lastMiningUpdate = 0;

    /**
     * Records which source the client's action bar shows; the tick handler chooses it from the
     * timestamps above.
     */
    @Environment(value = EnvType.CLIENT)
    public enum ActionBarDisplayed {
        NONE,
        FARMING,
        GENERATOR,
        MINING
    }

    public static ActionBarDisplayed currentDisplay = ActionBarDisplayed.NONE;

    /**
     * The amount may contain commas and is kept as text; the ore name runs to the end of the
     * input.
     */
    private static final Pattern MINING_TASK_PATTERN = Pattern.compile("Mine ([\\d,]+) (.+)$");
    private static final Pattern XP_PATTERN = Pattern.compile("\\+ \ud83e\uddea(\\d+)");
    private static final Pattern TOKEN_PATTERN = Pattern.compile("\\+ \u2b50(\\d+)");
    private static final Pattern GEN_SLOTS_PATTERN = Pattern.compile("You have placed (\\d+) out of (\\d+)");

    /**
     * One message can update several groups at once; a group's timestamp is set only when that
     * group matched, while lastUpdate is set on every call.
     */
    public static void parse(String text) {
        boolean farmingUpdated = false;
        boolean miningUpdated = false;

        Matcher xpMatcher = XP_PATTERN.matcher(text);
        // The number goes to farming when the text is a farming message, otherwise to mining when
        // it is a mining message, otherwise it is dropped; text that matches both counts as
        // farming only. A digit run too long for an int makes parseInt throw.
        if (xpMatcher.find()) {
            int value = Integer.parseInt(xpMatcher.group(1));

            if (isFarmingMessage(text)) {
                xp = value;
                farmingUpdated = true;
            } else if (isMiningMessage(text)) {
                miningXp = value;
                miningUpdated = true;
            }
        }

        Matcher tokenMatcher = TOKEN_PATTERN.matcher(text);
        // Tokens are taken only from farming text.
        if (tokenMatcher.find() && isFarmingMessage(text)) {
            tokens = Integer.parseInt(tokenMatcher.group(1));
            farmingUpdated = true;
        }

        if (farmingUpdated) lastFarmingUpdate = System.currentTimeMillis();
        if (miningUpdated) lastMiningUpdate = System.currentTimeMillis();

        Matcher genMatcher = GEN_SLOTS_PATTERN.matcher(text);
        // "You have placed 3 out of 10" gives gensPlaced 3 and gensMax 10; the prefix tests are
        // case-sensitive and check the start of the whole text.
        if (genMatcher.find()) {
            gensPlaced = Integer.parseInt(genMatcher.group(1));
            gensMax = Integer.parseInt(genMatcher.group(2));
            lastWasPlacement = text.startsWith("Placed");
            lastWasRemoval = text.startsWith("Removed");
            lastGeneratorUpdate = System.currentTimeMillis();
        }

        lastUpdate = System.currentTimeMillis();
    }

    public static void parseMiningTask(String text) {
        Matcher matcher = MINING_TASK_PATTERN.matcher(text);
        // "Mine 1,250 Iron Ore" gives the amount "1,250" and the ore "Iron Ore"; text with no
        // match leaves the previous task and its stamp unchanged.
        if (matcher.find()) {
            miningTaskAmount = matcher.group(1);
            miningTaskOre = matcher.group(2);
            lastMiningTaskUpdate = System.currentTimeMillis();
        }
    }
}
