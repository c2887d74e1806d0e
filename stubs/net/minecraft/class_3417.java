// Stand-in for Minecraft's SoundEvents: the three sounds the mod plays, with their real ids; the pling is a
// registry reference, as in the real game.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14622 =
            class_3414.reference(class_2960.method_60654("minecraft:block.note_block.pling"));
    public static final class_3414 field_15197 = new class_3414(class_2960.method_60654("minecraft:entity.item.pickup"));
    public static final class_3414 field_14627 = new class_3414(class_2960.method_60654("minecraft:entity.experience_orb.pickup"));
}
