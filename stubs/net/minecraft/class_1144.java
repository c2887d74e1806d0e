// Stand-in for Minecraft's SoundManager: prints each sound the player hears.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println("[sound] " + sound.sound.id + " pitch " + sound.pitch);
    }
}
