// Stand-in for Minecraft's RenderTickCounter: a parameter type only.
package net.minecraft;

public interface class_9779 {
}
