// Stand-in for Minecraft's DrawContext: prints each text and fill, placed by the current matrix.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return number(p.x) + "," + number(p.y);
    }

    private static String number(float value) {
        return value == (int) value ? Integer.toString((int) value) : Float.toString(value);
    }

    /**
     * Corners are printed as given, while Minecraft's fill orders them first, so swapped corners
     * print differently but cover the same area.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %s %s #%08X%n", at(x1, y1), at(x2, y2), color);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        String scale = matrices.m00 == 1 ? "" : " scale " + number(matrices.m00);
        System.out.printf("text \"%s\" %s #%08X%s%n", text, at(x, y), color, scale);
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_51433(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }
}
