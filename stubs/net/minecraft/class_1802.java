// Stand-in for Minecraft's Items: paper, the one item the mod looks for.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8407 = new class_1792();
}
