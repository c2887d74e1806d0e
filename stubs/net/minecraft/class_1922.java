// Stand-in for Minecraft's BlockView: a parameter type only.
package net.minecraft;

public interface class_1922 {
}
