// Stand-in for Minecraft's Screen: keeps its widgets, draws them, and passes mouse presses to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    private final List<class_4264> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    protected <T extends class_4264> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4264 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Sets no focus or dragging state, unlike Minecraft's screen, which focuses the child that
     * took the press.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Returns on the first widget that takes the press, as that widget may rebuild the list.
        for (class_4264 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /**
     * Always false here, unlike Minecraft's screen, which passes drags and releases on to its
     * focused child.
     */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
