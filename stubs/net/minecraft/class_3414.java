// Stand-in for Minecraft's SoundEvent.
package net.minecraft;

public final class class_3414 {
    final class_2960 id;

    public class_3414(class_2960 id) {
        this.id = id;
    }

    /**
     * Makes a new entry on each call, unlike Minecraft's registry, which hands out one shared
     * reference per sound.
     */
    static class_6880.class_6883<class_3414> reference(class_2960 id) {
        return new class_6880.class_6883<>(new class_5321<>(id), new class_3414(id));
    }
}
