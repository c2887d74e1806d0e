/*
 * Holds the settings AutoConfig stores under the name solar-hanni: nine feature switches, each off
 * by default and grouped into timers, skills and misc categories, plus three pairs of screen
 * coordinates. ConfigScreen flips the switches, while the coordinates are hidden from the
 * generated GUI and set by dragging in HudEditorScreen.
 */
package com.solrivex;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "solar-hanni")
@Environment(EnvType.CLIENT)
public class ModConfig implements ConfigData {

    @ConfigEntry.Category("timers")
    public boolean showTimer = false;

    @ConfigEntry.Category("timers")
    public boolean showFireSale = false;

    @ConfigEntry.Category("skills")
    public boolean showFarmingBar = false;

    @ConfigEntry.Category("skills")
    public boolean showMiningBar = false;

    @ConfigEntry.Category("skills")
    public boolean showTaskBar = false;

    @ConfigEntry.Category("misc")
    public boolean showGenBar = false;

    @ConfigEntry.Category("misc")
    public boolean playGenNoises = false;

    @ConfigEntry.Category("misc")
    public boolean showVanishBar = false;

    @ConfigEntry.Category("misc")
    public boolean showReactionAlert = false;

    /**
     * By default the three elements sit at x 5 and y 10, 25 and 40, stacked 15 px apart.
     */
    @ConfigEntry.Gui.Excluded
    public int timerX = 5;
    @ConfigEntry.Gui.Excluded
    public int timerY = 10;

    @ConfigEntry.Gui.Excluded
    public int fireSaleX = 5;
    @ConfigEntry.Gui.Excluded
    public int fireSaleY = 25;

    @ConfigEntry.Gui.Excluded
    public int taskX = 5;
    @ConfigEntry.Gui.Excluded
    public int taskY = 40;
}
