/*
 * After each slot is drawn in a class_465 screen, inspects stacks of item class_1802.field_8407
 * and decorates the 16x16 slot from their tooltip. The slot is tinted green when a "completed!"
 * line sits below the last progress line. getRarity adds a second tint based on the first tooltip
 * line. abbreviateQuest turns the last line holding a count like 3/5 into a half-size bold tag.
 * All of it runs inside WhitelistHelper.runIfWhitelisted.
 */
package com.solrivex.mixin.client;

import com.solrivex.playerexist.WhitelistHelper;

import java.util.List;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class SlotLoreFetchMixin {

    /**
     * matches() must cover the whole line, hence the .* on both sides; "Mine ores 12/50" matches
     * while "Mine ores" does not.
     */
    @Unique private static final Pattern PROGRESS_PATTERN = Pattern.compile(".*\\d+/\\d+.*");

    /**
     * TAIL means the vanilla slot has already been drawn, so the fills and text land on top of the
     * item.
     */
    @Inject(method = "method_2385", at = @At("TAIL"))
    private void onRenderSlot(class_332 guiGraphics, class_1735 slot, CallbackInfo ci) {
        WhitelistHelper.runIfWhitelisted(() -> {
        class_1799 stack = slot.method_7677();
        if (stack.method_7960())
            return;

        if (!stack.method_31574(class_1802.field_8407))
            return;

        class_310 mc = class_310.method_1551();
        class_1657 player = class_310.method_1551().field_1724;
        List<class_2561> tooltip = stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070);
        class_2561 lastUncompleted = null;
        boolean completed = false;

        // Scans upward from the last line and stops at the first progress line found, so only
        // "completed!" lines below it count; e.g. [name, "Vote 0/1", "Fish completed!"] sets
        // completed at index 2 and picks "Vote 0/1" at index 1.
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            String line = tooltip.get(i).getString();
            if (PROGRESS_PATTERN.matcher(line).matches()) {
                lastUncompleted = tooltip.get(i);
                break;
            }
            if (line.contains("completed!")) {
                completed = true;
            }
        }

        if (completed) {
            // Colours are ARGB, with alpha 0x88 here and 0x66 for rarity, so a completed rare slot
            // shows both fills blended.
            guiGraphics.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x8800FF00);
        }

        String rarity = getRarity(stack);
        switch (rarity) {
            case "common" -> guiGraphics.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x66AAAAAA);
            case "rare" -> guiGraphics.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x664488FF);
            case "legendary" -> guiGraphics.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x66FF8800);
        }

        if (lastUncompleted != null) {
            String abbrev = abbreviateQuest(lastUncompleted.getString());
            class_2561 boldText = class_2561.method_43470(abbrev).method_27692(class_124.field_1067);

            // Push and pop bracket the translate and half scale so later drawing is unaffected;
            // drawing at (1,1) under the 0.5 scale lands half a pixel inside the slot corner.
            Matrix3x2fStack matrices = guiGraphics.method_51448();
            matrices.pushMatrix();
            matrices.translate(slot.field_7873, slot.field_7872);
            matrices.scale(0.5f, 0.5f);
            guiGraphics.method_51439(mc.field_1772, boldText, 1, 1, 0xFFFFFFFF, true);
            matrices.popMatrix();
        }
        });
    }

    @Unique
    private String getRarity(class_1799 stack) {
        class_310 mc = class_310.method_1551();
        class_1657 player = mc.field_1724;
        List<class_2561> tooltip = stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070);
        // Checks run legendary, rare, common on the lowercased first line, so "Uncommon" yields
        // "common"; no match or an empty tooltip gives "", which the switch above ignores.
        if (tooltip.isEmpty()) return "";
        String name = tooltip.get(0).getString().toLowerCase();
        if (name.contains("legendary")) return "legendary";
        if (name.contains("rare")) return "rare";
        if (name.contains("common")) return "common";
        return "";
    }

    @Unique
    private String abbreviateQuest(String quest) {
        // First match wins, so order matters: "Farm 10 ores" returns "ORE" because ores is tested
        // before farm; no match returns "", which shows no visible tag.
        String lower = quest.toLowerCase();
        if (lower.contains("fire sale")) return "FIRE";
        if (lower.contains("discord")) return "DISC";
        if (lower.contains("progress a skill")) return "LVL";
        if (lower.contains("vote")) return "VOTE";
        if (lower.contains("reaction")) return "CHAT";
        if (lower.contains("keys")) return "KEYS";
        if (lower.contains("generators")) return "GENS";
        if (lower.contains("ores")) return "ORE";
        if (lower.contains("goblins")) return "GBLN";
        if (lower.contains("farm")) return "FARM";
        if (lower.contains("fish")) return "FISH";
        if (lower.contains("player")) return "KILL";
        if (lower.contains("boss")) return "BOSS";
        return "";
    }
}
