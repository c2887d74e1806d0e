// Stand-in for Minecraft's BlockState: a parameter type only.
package net.minecraft;

public class class_2680 {
}
