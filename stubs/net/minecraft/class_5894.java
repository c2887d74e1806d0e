// Stand-in for Minecraft's OverlayMessageS2CPacket: an action-bar line.
package net.minecraft;

public record class_5894(class_2561 comp_2279) {
}
