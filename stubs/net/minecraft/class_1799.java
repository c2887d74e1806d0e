// Stand-in for Minecraft's ItemStack: an item and its tooltip lines, the first being its name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1799 {
    private final class_1792 item;
    private final List<class_2561> tooltip;

    public class_1799(class_1792 item, List<class_2561> tooltip) {
        this.item = item;
        this.tooltip = tooltip;
    }

    /**
     * Only a null item counts as empty; the real stack also checks air and count.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        return new ArrayList<>(tooltip);
    }
}
