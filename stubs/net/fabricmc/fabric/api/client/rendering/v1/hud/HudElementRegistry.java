// Stand-in for Fabric API's HUD layer registry; the stand-in game draws the elements in order each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    /**
     * The id is ignored here; Fabric API keys layers by it.
     */
    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(element);
    }
}
