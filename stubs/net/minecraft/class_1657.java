// Stand-in for Minecraft's PlayerEntity (the client's own player): its UUID and the messages it is sent.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private final UUID uuid;

    public class_1657(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) class_310.method_1551().field_1705.method_1758(message, false);
        else System.out.println("[chat] " + message.getString());
    }
}
