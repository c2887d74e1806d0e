/*
 * Lets the user drag three sample HUD texts around the screen, writing their new coordinates
 * straight into ModConfig while the mouse moves and saving them when method_25419 runs.
 * method_25402 picks the first sample whose box holds the press and records the grab offset,
 * method_25403 moves that element, and method_25406 ends the drag. drawElement and isOver compute
 * the same box from the same strings, so a sample text has to change in both the render and press
 * code together.
 */
package com.solrivex;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {

    private final class_310 mc = class_310.method_1551();
    /**
     * Null while nothing is held; otherwise one of the keys "timer", "firesale" or "task" that
     * method_25403 switches on.
     */
    private String dragging = null;
    /**
     * Keeps the grabbed point under the cursor: a press at (30,15) on the timer at (5,10) stores
     * (25,5), and dragging to (100,60) then moves it to (75,55).
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public HudEditorScreen() {
        super(class_2561.method_43470("HUD Editor"));
    }

    private ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    private int textWidth(String text) {
        return mc.field_1772.method_1727(text);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25294(0, 0, field_22789, field_22790, 0x88000000);

        ModConfig config = getConfig();

        // Draw element previews
        drawElement(guiGraphics, "Reaction Game: 00m 00s", config.timerX, config.timerY, mouseX, mouseY);
        drawElement(guiGraphics, "Fire Sale Restock: 00m 00s", config.fireSaleX, config.fireSaleY, mouseX, mouseY);
        drawElement(guiGraphics, "Task: 10000 quartz scraps", config.taskX, config.taskY, mouseX, mouseY);

        guiGraphics.method_51433(mc.field_1772, "§7Drag elements to reposition. Press Escape to save.", 5, field_22790 - 15, 0xFFFFFFFF, true);

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawElement(class_332 guiGraphics, String label, int x, int y, int mouseX, int mouseY) {
        // Box spans from x-2, y-2 to x+w, y+12, where w is the text width plus 4; isOver uses the
        // same bounds.
        int w = textWidth(label) + 4;
        int h = 12;
        boolean hovered = mouseX >= x - 2 && mouseX <= x + w && mouseY >= y - 2 && mouseY <= y + h;

        // Background
        guiGraphics.method_25294(x - 2, y - 2, x + w, y + h, hovered ? 0x88FFFFFF : 0x55FFFFFF);

        guiGraphics.method_51433(mc.field_1772, label, x, y, 0xFFFFFFFF, true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        ModConfig config = getConfig();

        // Checked in order timer, fire sale, task, so where boxes overlap the first match wins;
        // the mouse button is not checked, so any button starts a drag.
        if (isOver(mouseX, mouseY, config.timerX, config.timerY, "Reaction Game: 00m 00s")) {
            dragging = "timer";
            dragOffsetX = (int) mouseX - config.timerX;
            dragOffsetY = (int) mouseY - config.timerY;
            return true;
        }
        if (isOver(mouseX, mouseY, config.fireSaleX, config.fireSaleY, "Fire Sale Restock: 00m 00s")) {
            dragging = "firesale";
            dragOffsetX = (int) mouseX - config.fireSaleX;
            dragOffsetY = (int) mouseY - config.fireSaleY;
            return true;
        }
        if (isOver(mouseX, mouseY, config.taskX, config.taskY, "Task: 10000 quartz scraps")) {
            dragging = "task";
            dragOffsetX = (int) mouseX - config.taskX;
            dragOffsetY = (int) mouseY - config.taskY;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        ModConfig config = getConfig();

        if (dragging != null) {
            // Casting to int truncates the coordinates, and the result is not clamped, so an
            // element can be dragged partly or fully off screen.
            int newX = (int) mouseX - dragOffsetX;
            int newY = (int) mouseY - dragOffsetY;

            switch (dragging) {
                case "timer" -> { config.timerX = newX; config.timerY = newY; }
                case "firesale" -> { config.fireSaleX = newX; config.fireSaleY = newY; }
                case "task" -> { config.taskX = newX; config.taskY = newY; }
            }
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any release ends the drag, whichever button it was and whether or not a drag was active.
        dragging = null;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public void method_25419() {
        // Dragging only changes the object in memory; positions are stored here, before the super
        // call.
        AutoConfig.getConfigHolder(ModConfig.class).save();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private boolean isOver(double mouseX, double mouseY, int x, int y, String label) {
        int w = textWidth(label) + 4;
        int h = 12;
        // Bounds are inclusive on every side, matching the hover test in drawElement.
        return mouseX >= x - 2 && mouseX <= x + w && mouseY >= y - 2 && mouseY <= y + h;
    }
}
