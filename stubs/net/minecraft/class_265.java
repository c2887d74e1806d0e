// Stand-in for Minecraft's VoxelShape: one box, in block units.
package net.minecraft;

public class class_265 {
    private final double[] box;

    class_265(double... box) {
        this.box = box;
    }

    @Override
    public String toString() {
        return "box[" + box[0] + ", " + box[1] + ", " + box[2] + " -> " + box[3] + ", " + box[4] + ", " + box[5] + "]";
    }
}
