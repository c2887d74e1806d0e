// Stand-in for Minecraft's InputUtil: the key type the mod's bindings use.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
