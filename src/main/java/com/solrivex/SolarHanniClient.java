/*
 * Runs a client-side countdown labelled as a reaction game, a fire sale countdown, a mining task
 * line and a composed action bar. Chat text passed to onPacketChatReceived restarts the countdown
 * by resetting startTime. The tick handlers registered in onInitializeClient read the elapsed time
 * and raise a sound and title alert once it passes 295 seconds. A HUD element draws the countdown,
 * FireSaleTracker's text and SolarHudParser's task fields at positions from ModConfig. A last tick
 * handler turns SolarHudParser's timestamps into one action bar message, and the static fields are
 * shared between these handlers and resetTimer.
 */
package com.solrivex;

import com.solrivex.playerexist.WhitelistHelper;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class SolarHanniClient implements ClientModInitializer {
    /**
     * Set when this initializer object is created and captured by the tick handlers for their
     * sound and title calls.
     */
    class_310 mc = class_310.method_1551();

    /**
     * Millisecond stamp from class_156.method_658 at which the countdown last restarted; only
     * differences against the same call are meaningful.
     */
    public static long startTime = class_156.method_658();
	/**
	 * Latches true once 295 seconds have passed, so the alert starts only once per countdown;
	 * resetTimer clears it.
	 */
	public static boolean reactionTimeSound = false;
    /**
     * Stamp from class_156.method_658 of the last alert sound, used to keep more than 200 ms
     * between sounds.
     */
    public static long lastSoundTime = 0;
    public static int soundsPlayed = 0;
    /**
     * Requests one title display; the alert handler clears it once the title has been set.
     */
    public static boolean showReactionMessage = false;

    /**
     * Counts client ticks so that FireSaleTracker.tick runs on every 20th tick.
     */
    private int fireSaleTickCounter = 0;

    /**
     * Restarts the countdown and clears the alert state, so the next crossing of 295 seconds
     * raises a fresh alert; lastSoundTime is left unchanged.
     */
    public static void resetTimer() {
        startTime = class_156.method_658();
        reactionTimeSound = false;
        showReactionMessage = false;
        soundsPlayed = 0;
    }

    private static net.minecraft.class_304 keyBindingConfig;

	private static net.minecraft.class_304 keyBindingHudEditor;

    private static ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    /**
     * Elapsed time as a fraction of seconds, e.g. 1500 ms elapsed gives 1.5.
     */
    public static double getCurrentTimeSeconds() {
        return (class_156.method_658() - startTime) / 1000.0;
    }

    /**
     * Seconds left until the 301-second mark; this goes negative once that mark passes, e.g. 305.2
     * elapsed gives -4.2.
     */
    public static double timeUntil() {
        return 301.00 - getCurrentTimeSeconds();
    }

    /**
     * Clamps negatives to zero, truncates to whole seconds and splits them into minutes and
     * seconds: 180.5 gives "03m 00s", -4.2 gives "00m 00s", and 3725 gives "62m 05s" because
     * minutes are not capped.
     */
    public static String formatTimeUntil(double seconds) {
        if (seconds < 0) seconds = 0; 
        int totalSeconds = (int) seconds;
        int minutes = totalSeconds / 60;
        int secs = totalSeconds % 60;
        return String.format("%02dm %02ds", minutes, secs);
    }

    /**
     * Restarts the countdown when the text contains any one of the listed substrings; the match is
     * case-sensitive and runs inside WhitelistHelper.runIfWhitelisted.
     */
    public static void onPacketChatReceived(String message) {
        WhitelistHelper.runIfWhitelisted(() -> {
            if (message.contains("typed") || message.contains("Nobody guessed") || message.contains("guessed") || message.contains("solved") || message.contains("[Solar Skies]") || message.contains("Generator Tycoon") || message.contains("unscrambled")) {
                resetTimer();
            }
        });
    }

    public void onInitializeClient() {

        // Registered before any of the handlers below can reach getConfig.
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);

        // Registered with key code 48; the config handler below polls it each tick.
        keyBindingConfig = KeyBindingHelper.registerKeyBinding(new net.minecraft.class_304(
            "key.solar-hanni.config",
            net.minecraft.class_3675.class_307.field_1668,
            48,
            "category.solar-hanni.test"
        ));

        keyBindingHudEditor = KeyBindingHelper.registerKeyBinding(new net.minecraft.class_304(
            "key.solar-hanni.hudeditor",
            net.minecraft.class_3675.class_307.field_1668,
            46,
            "category.solar-hanni.test"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 returns true; unlike the config key, this handler is not
            // wrapped in WhitelistHelper.runIfWhitelisted.
            while (keyBindingHudEditor.method_1436()) {
                net.minecraft.class_310.method_1551().method_1507(new HudEditorScreen());
            }
        });
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            WhitelistHelper.runIfWhitelisted(() -> {
                while (keyBindingConfig.method_1436()) {
                    class_310.method_1551().method_1507(new ConfigScreen(null));
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // When the counter reaches 20, the tracker drops one second and the counter goes back
            // to zero, so that countdown follows the tick count rather than wall time.
            fireSaleTickCounter++;
            if (fireSaleTickCounter >= 20) {
                com.solrivex.firesale.FireSaleTracker.tick();
                fireSaleTickCounter = 0;
            }
        });
     
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            WhitelistHelper.runIfWhitelisted(() -> {
                // Uses the same clock as lastSoundTime, so the 200 ms spacing compares like with
                // like.
                long now = class_156.method_658();
        
                if (getConfig().showReactionAlert) {
                    // Runs once per countdown: reactionTimeSound blocks re-entry until resetTimer
                    // clears it, and soundsPlayed is zeroed so that three sounds follow.
                    if (getCurrentTimeSeconds() > 295  && !reactionTimeSound) {
                        soundsPlayed = 0;
                        reactionTimeSound = true;
                        showReactionMessage = true;
                    }
        
                    if (reactionTimeSound && soundsPlayed < 3) {
                        // Plays at most one sound per tick, and only when more than 200 ms have
                        // passed since the previous one, until three have played.
                        if (now - lastSoundTime > 200) {
                            mc.method_1483().method_4873(class_1109.method_4758(class_3417.field_14627, 2.0F));
                            lastSoundTime = now;
                            soundsPlayed++;
                        }
                    }
        
                    if (getCurrentTimeSeconds() > 295 && showReactionMessage) {
                        // Returning here leaves showReactionMessage set, so the title is tried
                        // again on later ticks while the time is still past 295 seconds.
                        if (mc.field_1724 == null) return;
                        mc. field_1705.method_34001(10, 40, 10); // fadeIn, stay, fadeOut
                        mc. field_1705.method_34004(class_2561.method_43470("REACTION GAME").method_27695(class_124.field_1061, class_124.field_1067));
                        // Cleared so the title is set only once per alert.
                        showReactionMessage = false;
                    }
                }
            });
    });
        
    // Uses System.currentTimeMillis for now because SolarHudParser stamps its updates with that
    // clock, so the 5000 ms window compares like with like.
    HudElementRegistry.addLast(
        class_2960.method_60655("solar-hanni", "hud_text"), (guiGraphics, deltaTracker) -> {
            WhitelistHelper.runIfWhitelisted(() -> {
            class_310 mc = class_310.method_1551();
            long now = System.currentTimeMillis();

                if (getConfig().showTimer) {
                    String formattedTime = formatTimeUntil(timeUntil()); 
                    // Before 296 seconds and before the alert latches, the countdown is drawn
                    // without a prefix; otherwise a formatting code is prepended, so the text
                    // changes as soon as the alert starts at 295.
                    if (getCurrentTimeSeconds() < 296 && !reactionTimeSound) {
                        guiGraphics.method_51433(
                            mc.field_1772,
                            "Reaction Game: " + formattedTime,
                            getConfig().timerX, getConfig().timerY, 0xFFFFFFFF, true
                        );
                    } else {
                        guiGraphics.method_51433(
                            mc.field_1772,
                            "Reaction Game: \u00a74" + formattedTime,
                            getConfig().timerX, getConfig().timerY, 0xFFFFFFFF, true
                        );
                    }
                }
                // Draws whatever FireSaleTracker.getFormatted returns, including its calibration
                // prompt while that countdown is zero or unset.
                if (getConfig().showFireSale) {
                    guiGraphics.method_51433(
                        mc.field_1772,
                        "\u00a7dFire Sale Restock: \u00a7d" + com.solrivex.firesale.FireSaleTracker.getFormatted(),
                        getConfig().fireSaleX, getConfig().fireSaleY, 0xFFFFFFFF, true
                    );
                }
                // Shown only when a task amount has been parsed and updated less than 5000 ms ago,
                // so the line disappears five seconds after the last task message.
                if (!com.solrivex.hud.SolarHudParser.miningTaskAmount.isEmpty() && (now - com.solrivex.hud.SolarHudParser.lastMiningTaskUpdate < 5000)) {
                    guiGraphics.method_51433(
                        mc.field_1772,
                        "\u00a7aTask: " + com.solrivex.hud.SolarHudParser.miningTaskAmount + " " + com.solrivex.hud.SolarHudParser.miningTaskOre,
                        getConfig().taskX, getConfig().taskY, 0xFFFFFFFF, true
                    );
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            WhitelistHelper.runIfWhitelisted(() -> {
                // Without a player object nothing is sent, and currentDisplay is not updated on
                // that tick.
                if (mc.field_1724 == null) {
                    return;
                }
                long now = System.currentTimeMillis();
                // Each source counts as live for 2000 ms after its last parse, measured on the
                // same clock that SolarHudParser uses.
                boolean recentGen = now - com.solrivex.hud.SolarHudParser.lastGeneratorUpdate < 2000;
                boolean recentFarm = now - com.solrivex.hud.SolarHudParser.lastFarmingUpdate < 2000;
                boolean recentMine = now - com.solrivex.hud.SolarHudParser.lastMiningUpdate < 2000;

                String actionBar = "";

                // When several sources are live, generator wins over farming and farming wins over
                // mining; e.g. if farming and mining were both updated within 2 s, farming is
                // shown.
                if (recentGen) com.solrivex.hud.SolarHudParser.currentDisplay = com.solrivex.hud.SolarHudParser.ActionBarDisplayed.GENERATOR;
                else if (recentFarm) com.solrivex.hud.SolarHudParser.currentDisplay = com.solrivex.hud.SolarHudParser.ActionBarDisplayed.FARMING;
                else if (recentMine) com.solrivex.hud.SolarHudParser.currentDisplay = com.solrivex.hud.SolarHudParser.ActionBarDisplayed.MINING;
                else com.solrivex.hud.SolarHudParser.currentDisplay = com.solrivex.hud.SolarHudParser.ActionBarDisplayed.NONE;

                switch (com.solrivex.hud.SolarHudParser.currentDisplay) {
                    case GENERATOR -> {
                        // With showGenBar off, actionBar stays empty here, so only the vanish tag
                        // is sent, and only if it applies.
                        if (getConfig().showGenBar) {
                            // The placed count is coloured by whether the last slot message began
                            // with "Placed".
                            String color = com.solrivex.hud.SolarHudParser.lastWasPlacement ? "\u00a7a" : "\u00a7c";
                            actionBar = "\u00a77\u00a7l[" + color + "\u00a7l" + com.solrivex.hud.SolarHudParser.gensPlaced + "\u00a77\u00a7l / \u00a7f\u00a7l" + com.solrivex.hud.SolarHudParser.gensMax + " \u00a77\u00a7l\u0262\u1d07\u0274\u0455\u00a77\u00a7l]";
                        }
                    }
                    // The farming and mining bars have no config toggle and always use
                    // SolarHudParser's latest values.
                    case FARMING -> actionBar =
                            "\u00a77[\u00a7b+ \ud83e\uddea" + com.solrivex.hud.SolarHudParser.xp + " \u00a7b\ua730\u1d00\u0280\u1d0d\u026a\u0274\u0262 \u00a7bx\u1d18\u00a77] " +
                            " \u00a78|  \u00a77[\u00a7d+ \u2b50" + com.solrivex.hud.SolarHudParser.tokens + " \u1d1b\u1d0f\u1d0b\u1d07\u0274\u0455\u00a77]";
                    case MINING  -> actionBar =
                            "\u00a77[\u00a7b+ \ud83e\uddea" + com.solrivex.hud.SolarHudParser.miningXp + " \u00a7b\u1d0d\u026a\u0274\u026a\u0274\u0262 \u00a7bx\u1d18\u00a77]";
                }

                // The vanish tag is joined with a separator to a bar that is already built, or is
                // sent on its own.
                if (com.solrivex.hud.SolarHudParser.vanished && getConfig().showVanishBar) {
                    if (!actionBar.isEmpty()) {
                        actionBar += "  \u00a78|  \u00a75\u00a7l[\u00a7d\u00a7lVanish\u00a75\u00a7l]"; 
                    } else {
                        actionBar = "\u00a75\u00a7l[\u00a7d\u00a7lVanish\u00a75\u00a7l]";
                    }
                }

                // Sent only when something was built, so ticks with no live source and no vanish
                // tag send nothing.
                if (!actionBar.isEmpty()) {
                    mc.field_1724.method_7353(class_2561.method_43470(actionBar), true);
                }
            });
        });

    }
}
