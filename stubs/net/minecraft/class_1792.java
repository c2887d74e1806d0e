// Stand-in for Minecraft's Item, with its tooltip context type.
package net.minecraft;

public class class_1792 {
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
