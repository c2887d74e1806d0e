// Stand-in for Minecraft's HandledScreen: a container screen with one slot, drawn slot by slot.
package net.minecraft;

public class class_465 extends class_437 {
    private final class_1735 slot;

    public class_465(class_1799 stack) {
        super(class_2561.method_43470("Container"));
        this.slot = new class_1735(stack, 8, 18);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2385(context, slot);
    }

    private void method_2385(class_332 context, class_1735 slot) {
        // The stand-in draws no item pictures; only what is drawn over the slot shows.
    }
}
