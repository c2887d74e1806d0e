// Stand-in for Minecraft's PressableWidget (with ClickableWidget's members): a press inside its bounds
// calls onPress (method_25306).
package net.minecraft;

public abstract class class_4264 {
    private final int x;
    private final int y;
    protected int field_22758;
    protected int field_22759;
    private class_2561 message;
    private boolean hovered;

    public class_4264(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public abstract void method_25306();

    protected abstract void method_47399(class_6382 builder);

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    private boolean isOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    /**
     * Any button presses the widget and no click sound plays, unlike Minecraft, whose widget must
     * also be active and visible and pressed with a valid button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!isOver(mouseX, mouseY)) return false;
        method_25306();
        return true;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return hovered;
    }
}
