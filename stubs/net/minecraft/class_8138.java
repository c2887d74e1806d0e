// Stand-in for Minecraft's display entity renderer, with the text display renderer (class_8141).
package net.minecraft;

public abstract class class_8138 {
    public static class class_8141 extends class_8138 {
        public void method_49056(class_10071 state, class_4587 matrices, class_4597 vertexConsumers, int light, float delta) {
            // The stand-in world has no picture; the text is only there for the mod to read.
        }
    }
}
