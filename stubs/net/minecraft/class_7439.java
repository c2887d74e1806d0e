// Stand-in for Minecraft's GameMessageS2CPacket: a chat line, or an action-bar line when overlay is set.
package net.minecraft;

public record class_7439(class_2561 comp_763, boolean comp_906) {
}
