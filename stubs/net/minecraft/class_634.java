// Stand-in for Minecraft's ClientPlayNetworkHandler: the vanilla handling of the packets the mod hooks.
package net.minecraft;

public class class_634 {
    public void method_43596(class_7439 packet) {
        class_310 client = class_310.method_1551();
        if (packet.comp_906()) client.field_1705.method_1758(packet.comp_763(), false);
        else System.out.println("[chat] " + packet.comp_763().getString());
    }

    public void method_34076(class_5894 packet) {
        class_310.method_1551().field_1705.method_1758(packet.comp_2279(), false);
    }

    /**
     * Pitch is fixed at 1 here; the real handler takes volume and pitch from the packet.
     */
    public void method_11146(class_2767 packet) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(packet.method_11894(), 1.0F));
    }

    public void method_11099(class_5900 packet) {
        // The stand-in game shows no scoreboard, so team updates change nothing on screen.
    }
}
