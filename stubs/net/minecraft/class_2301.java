// Stand-in for Minecraft's coral block with its own small outline (2,0,2 to 14,15,14 in sixteenths).
package net.minecraft;

public class class_2301 {
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return new class_265(2 / 16.0, 0, 2 / 16.0, 14 / 16.0, 15 / 16.0, 14 / 16.0);
    }
}
