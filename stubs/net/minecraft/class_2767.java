// Stand-in for Minecraft's PlaySoundS2CPacket: a registered sound sent by the server.
package net.minecraft;

public class class_2767 {
    private final class_6880<class_3414> sound;

    public class_2767(class_2960 id) {
        this.sound = class_3414.reference(id);
    }

    public class_6880<class_3414> method_11894() {
        return sound;
    }
}
