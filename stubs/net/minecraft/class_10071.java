// Stand-in for Minecraft's text display render state: the text the display shows.
package net.minecraft;

public class class_10071 {
    public final class_2561 field_53588;

    public class_10071(class_2561 text) {
        this.field_53588 = text;
    }
}
