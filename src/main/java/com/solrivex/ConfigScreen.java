/*
 * Builds a three-tab settings screen whose buttons write straight into the ModConfig object held
 * by AutoConfig, and saves that config only when method_25419 runs. Each tab click or toggle
 * changes state and then calls rebuildButtons, which clears every widget with method_37067 and
 * adds back the tab buttons, the rows for the current tab and a close button. Row labels and their
 * bands are not widgets: method_25394 draws them every frame from its own label table, so that
 * table must list rows in the same order and count as rebuildButtons. The three nested button
 * classes draw their own framed boxes and write nothing to narration output.
 */
package com.solrivex;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    /**
     * Fetched once when the screen is built; only its field_1772 is used, for drawing text in
     * method_25394.
     */
    private final class_310 mc = class_310.method_1551();
    /**
     * Screen handed back to method_1507 after saving in method_25419.
     */
    private final class_437 parent;

    @Environment(EnvType.CLIENT)
    private enum Tab { TIMERS, SKILLS, MISC }
    /**
     * Chooses both the toggle rows that rebuildButtons adds and the labels that method_25394
     * draws; it starts at TIMERS for each new instance and is not saved.
     */
    private Tab currentTab = Tab.TIMERS;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Solar Helper Config"));
        this.parent = parent;
    }

    /**
     * Asks the holder on every call instead of keeping a reference, so each rebuild works on
     * whatever object the holder holds at that moment.
     */
    private ModConfig getConfig() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    /**
     * Toggles only change the object in memory; they reach storage when this runs from
     * method_25419.
     */
    private void save() {
        AutoConfig.getConfigHolder(ModConfig.class).save();
    }

    @Override
    public void method_25419() {
        // Saves before switching to the parent, so the last toggle is stored however the screen is
        // left.
        save();
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    protected void method_25426() {
        // Safe to call more than once, because rebuildButtons begins by clearing the existing
        // widgets.
        rebuildButtons();
    }

    private void rebuildButtons() {
        // Without this clear, every tab or toggle click would stack a new set of buttons over the
        // old ones.
        method_37067();

        int centerX = field_22789 / 2;
        int tabY = 24;
        int tabW = 80;
        int tabH = 18;
        int tabGap = 6;
        // With the default sizes totalTabW is 3*80+2*6 = 252; on a screen 400 wide, centerX is
        // 200, tabStartX is 74, and the tabs start at x 74, 160 and 246.
        int totalTabW = 3 * tabW + 2 * tabGap;
        int tabStartX = centerX - totalTabW / 2;

        // The active flag is fixed when the tab button is built, so the highlight only moves
        // because each click handler rebuilds every widget.
        method_37063(new TabButton(tabStartX, tabY, tabW, tabH, "Timers",
                currentTab == Tab.TIMERS, () -> { currentTab = Tab.TIMERS; rebuildButtons(); }));
        method_37063(new TabButton(tabStartX + tabW + tabGap, tabY, tabW, tabH, "Skills",
                currentTab == Tab.SKILLS, () -> { currentTab = Tab.SKILLS; rebuildButtons(); }));
        method_37063(new TabButton(tabStartX + (tabW + tabGap) * 2, tabY, tabW, tabH, "Misc",
                currentTab == Tab.MISC, () -> { currentTab = Tab.MISC; rebuildButtons(); }));

        // The same two values are repeated in method_25394 and must stay equal there, or labels
        // drift away from their toggles; row i sits at 58 + 26*i, so the fourth Misc row is at y
        // 136.
        int rowStartY = 58;
        int rowHeight = 26;

        // Each lambda below captures this one object and writes its field into it; the rebuild
        // that follows creates fresh buttons showing the new values.
        ModConfig config = getConfig();

        switch (currentTab) {
            case TIMERS -> {
                addToggleRow("Reaction Game Timer", config.showTimer, rowStartY,
                        v -> { config.showTimer = v; rebuildButtons(); });
                addToggleRow("Fire Sale Timer", config.showFireSale, rowStartY + rowHeight,
                        v -> { config.showFireSale = v; rebuildButtons(); });
            }
            case SKILLS -> {
                addToggleRow("Better Farming HUD", config.showFarmingBar, rowStartY,
                        v -> { config.showFarmingBar = v; rebuildButtons(); });
                addToggleRow("Better Mining HUD", config.showMiningBar, rowStartY + rowHeight,
                        v -> { config.showMiningBar = v; rebuildButtons(); });
                addToggleRow("Mining Task Display", config.showTaskBar, rowStartY + rowHeight * 2,
                        v -> { config.showTaskBar = v; rebuildButtons(); });
            }
            case MISC -> {
                addToggleRow("Better Generator Message", config.showGenBar, rowStartY,
                        v -> { config.showGenBar = v; rebuildButtons(); });
                addToggleRow("Reaction Game Alert", config.showReactionAlert, rowStartY + rowHeight,
                        v -> { config.showReactionAlert = v; rebuildButtons(); });
                addToggleRow("Better Vanish Indicator", config.showVanishBar, rowStartY + rowHeight * 2,
                        v -> { config.showVanishBar = v; rebuildButtons(); });
                // The fourth Misc row writes playGenNoises, matching the fourth label in
                // method_25394.
                addToggleRow("Better Generator Sounds", config.playGenNoises, rowStartY + rowHeight * 3,
                        v -> { config.playGenNoises = v; rebuildButtons(); });
            }
        }

        // Centred button 100 wide placed 28 px above the bottom edge; its click runs method_25419,
        // so closing by button also saves.
        method_37063(new CloseButton(
                centerX - 50, field_22790 - 28, 100, 18,
                this::method_25419
        ));
    }

    /**
     * Adds only the 40x14 switch at centerX+70, one pixel above the row y; the row's text is drawn
     * separately by method_25394.
     */
    private void addToggleRow(String label, boolean value, int y, java.util.function.Consumer<Boolean> onChange) {
        int centerX = field_22789 / 2;
        method_37063(new ToggleButton(centerX + 70, y - 1, 40, 14, value, onChange));
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Backdrop and label bands are drawn before the super call at the end, so anything that
        // call draws lands on top of them.
        guiGraphics.method_25294(0, 0, field_22789, field_22790, 0x88000000);
        guiGraphics.method_25300(mc.field_1772, "Solar Helper Config", field_22789 / 2, 8, 0xFFFFFFFF);

        int centerX = field_22789 / 2;
        int rowStartY = 58;
        int rowHeight = 26;

        // Each array must match rebuildButtons in order and length; a missing or reordered entry
        // would put a label beside the wrong switch.
        String[] labels = switch (currentTab) {
            case TIMERS -> new String[]{"Reaction Game Timer", "Fire Sale Timer"};
            case SKILLS -> new String[]{"Better Farming HUD", "Better Mining HUD", "Mining Task Display"};
            case MISC -> new String[]{"Better Generator Message", "Reaction Game Alert", "Better Vanish Indicator", "Better Generator Sounds"};
        };

        for (int i = 0; i < labels.length; i++) {
            int y = rowStartY + i * rowHeight;
            // Band runs 120 px either side of centre and from y-3 to y+15, so the switch at
            // centerX+70..110 and y-1..y+13 sits inside it.
            guiGraphics.method_25294(centerX - 120, y - 3, centerX + 120, y + 15, 0x22FFFFFF);
            guiGraphics.method_51433(mc.field_1772, labels[i], centerX - 110, y + 3, 0xFFFFFFFF, false);
        }

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Environment(EnvType.CLIENT)
    private static class ToggleButton extends class_4264 {
        private boolean value;
        private final java.util.function.Consumer<Boolean> onChange;

        public ToggleButton(int x, int y, int width, int height, boolean value, java.util.function.Consumer<Boolean> onChange) {
            // Message text is set from the starting value so the button shows ON or OFF from its
            // first frame.
            super(x, y, width, height, class_2561.method_43470(value ? "ON" : "OFF"));
            this.value = value;
            this.onChange = onChange;
        }

        @Override
        public void method_25306() {
            // Flips its own value and message before calling onChange; the callbacks in
            // rebuildButtons then rebuild the screen, which replaces this button with a new one.
            value = !value;
            method_25355(class_2561.method_43470(value ? "ON" : "OFF"));
            onChange.accept(value);
        }

        @Override
        protected void method_47399(class_6382 narrationElementOutput) {}

        @Override
        public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // All three colours are picked from the two fixed sets by value alone; hover state is
            // not used.
            int bg = value ? 0xFF1A3A1A : 0xFF3A1A1A;
            int border = value ? 0xFF44AA44 : 0xFFAA4444;
            int textColor = value ? 0xFF44FF44 : 0xFFFF4444;

            // Draws the border colour over the full box, then the fill inset by one pixel, leaving
            // a one-pixel frame; text is centred with a y offset of (height-8)/2, which is 3 for a
            // height of 14.
            guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, border);
            guiGraphics.method_25294(method_46426() + 1, method_46427() + 1, method_46426() + field_22758 - 1, method_46427() + field_22759 - 1, bg);
            guiGraphics.method_27534(class_310.method_1551().field_1772, method_25369(),
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, textColor);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class CloseButton extends class_4264 {
        private final Runnable onClick;

        public CloseButton(int x, int y, int width, int height, Runnable onClick) {
            super(x, y, width, height, class_2561.method_43470("Close"));
            this.onClick = onClick;
        }

        @Override
        public void method_25306() {
            onClick.run();
        }

        @Override
        protected void method_47399(class_6382 narrationElementOutput) {}

        @Override
        public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Only the fill changes when method_49606 is true; border and text colours stay fixed.
            int bg = method_49606() ? 0xFF2A2A2A : 0xFF1A1A1A;
            int border = 0xFF555555;

            guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, border);
            guiGraphics.method_25294(method_46426() + 1, method_46427() + 1, method_46426() + field_22758 - 1, method_46427() + field_22759 - 1, bg);
            guiGraphics.method_27534(class_310.method_1551().field_1772, method_25369(),
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFAAAAAA);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class TabButton extends class_4264 {
        /**
         * Fixed at construction; TabButton never changes it, and a new instance is made on each
         * rebuild.
         */
        private final boolean active;
        private final Runnable onClick;

        public TabButton(int x, int y, int width, int height, String label, boolean active, Runnable onClick) {
            super(x, y, width, height, class_2561.method_43470(label));
            this.active = active;
            this.onClick = onClick;
        }

        @Override
        public void method_25306() {
            onClick.run();
        }

        @Override
        protected void method_47399(class_6382 narrationElementOutput) {}

        @Override
        public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // An active tab keeps its own fill whether or not method_49606 reports true; inactive
            // tabs switch between two fills.
            int bg = active ? 0xFF3A3A5C : (method_49606() ? 0xFF2A2A2A : 0xFF1A1A1A);
            int border = active ? 0xFF7777CC : 0xFF444444;
            int textColor = active ? 0xFFAAAAFF : 0xFFAAAAAA;

            guiGraphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, border);
            guiGraphics.method_25294(method_46426() + 1, method_46427() + 1, method_46426() + field_22758 - 1, method_46427() + field_22759 - 1, bg);
            guiGraphics.method_27534(class_310.method_1551().field_1772, method_25369(),
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, textColor);
        }
    }
}
