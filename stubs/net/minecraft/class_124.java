// Stand-in for Minecraft's Formatting: the two the mod names (red, bold).
package net.minecraft;

public enum class_124 {
    field_1061,
    field_1067
}
