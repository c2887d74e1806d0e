/*
 * Keeps a countdown in seconds that is set by parsing text like "1h 5m 30s", lowered by one on
 * each tick call (the client calls it every 20 ticks), and turned back into hours, minutes and
 * seconds for display.
 */
package com.solrivex.firesale;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class FireSaleTracker {

    /**
     * -1 means never set; any value of 0 or below is shown as the calibration prompt.
     */
    private static long remainingSeconds = -1;

    /**
     * Each unit comes from its first match and missing units count as zero: "1h 5m 30s" gives 3600
     * + 300 + 30 = 3930, and text with no match sets 0.
     */
    public static void setTimerFromString(String time) {
        long seconds = 0;

        // Parse hours
        Matcher m = Pattern.compile("(\\d+)h").matcher(time);
        if (m.find()) seconds += Integer.parseInt(m.group(1)) * 3600L;

        // Parse minutes
        m = Pattern.compile("(\\d+)m").matcher(time);
        if (m.find()) seconds += Integer.parseInt(m.group(1)) * 60L;

        // Parse seconds
        m = Pattern.compile("(\\d+)s").matcher(time);
        if (m.find()) seconds += Integer.parseInt(m.group(1));

        remainingSeconds = seconds;
    }


    public static void tick() {
        // Stops at zero instead of going negative.
        if (remainingSeconds > 0) remainingSeconds--;
    }

    public static String getFormatted() {
        if (remainingSeconds <= 0) return "/firesale To Calibrate Timer";

        // For example, 3930 splits into 1 hour, 330 % 60... that is 5 minutes and 30 seconds,
        // giving "1h 5m 30s".
        long h = remainingSeconds / 3600;
        long m = (remainingSeconds % 3600) / 60;
        long s = remainingSeconds % 60;

        return String.format("%dh %dm %ds", h, m, s);
    }
}
