// Stand-in for Minecraft's Util: its clock is the stand-in game's, moved 50 ms on each client tick.
package net.minecraft;

public final class class_156 {
    static long time;

    public static long method_658() {
        return time;
    }
}
