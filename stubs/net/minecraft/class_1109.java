// Stand-in for Minecraft's PositionedSoundInstance: a sound and its pitch.
package net.minecraft;

public class class_1109 {
    final class_3414 sound;
    final float pitch;

    /**
     * Keeps only the sound and pitch, while Minecraft's sound instance also carries a volume and a
     * sound category.
     */
    class_1109(class_3414 sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound, pitch);
    }

    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.value(), pitch);
    }
}
