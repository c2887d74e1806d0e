// Stand-in for Minecraft's InGameHud: prints titles, and the action bar whenever its text changes.
package net.minecraft;

public class class_329 {
    private String overlayMessage;

    /**
     * Fade times are dropped here; the real HUD keeps them for the next title.
     */
    public void method_34001(int fadeInTicks, int stayTicks, int fadeOutTicks) {
    }

    public void method_34004(class_2561 title) {
        System.out.println("[title] " + title.getString());
    }

    public void method_1758(class_2561 message, boolean tinted) {
        String text = message.getString();
        if (!text.equals(overlayMessage)) System.out.println("[action bar] " + text);
        overlayMessage = text;
    }
}
