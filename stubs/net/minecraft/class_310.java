// Stand-in for the Minecraft client (MinecraftClient): the stand-in game. Its run loop reads one command a
// line from standard input (packets from the stand-in server, keys, mouse, frames) and prints what the
// player would see or hear.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public class_1657 field_1724;
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler = new class_634();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int mouseX;
    private int mouseY;

    public class_310(UUID player) {
        instance = this;
        field_1724 = new class_1657(player);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // The size is fixed at 400 by 240, unlike Minecraft, which gives a new screen the window's
        // scaled width and height.
        if (screen != null) screen.method_25423(this, 400, 240);
        System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    private void tick() {
        class_156.time += 50;
        // Only end-of-tick listeners run, unlike Minecraft, whose tick also fires Fabric's
        // start-of-tick event and updates the game.
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }

    public void method_1514() {
        // The integrated server loads the world the player starts in.
        new MinecraftServer().method_3735();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try {
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split(" ", 2);
                String rest = words.length > 1 ? words[1] : "";
                run(words[0], rest, rest.split("\\|", -1));
                // The client runs what other threads queued with execute().
                for (Runnable task; (task = tasks.poll()) != null; ) task.run();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void run(String command, String rest, String[] parts) {
        switch (command) {
            case "tick" -> {
                for (int i = Integer.parseInt(rest); i > 0; i--) tick();
            }
            case "chat" -> networkHandler.method_43596(new class_7439(class_2561.method_43470(rest), false));
            case "actionbar" -> networkHandler.method_43596(new class_7439(class_2561.method_43470(rest), true));
            case "overlay" -> networkHandler.method_34076(new class_5894(class_2561.method_43470(rest)));
            case "sound" -> networkHandler.method_11146(new class_2767(class_2960.method_60654(rest)));
            case "team" -> networkHandler.method_11099(new class_5900(class_2561.method_43470(parts[0]),
                    class_2561.method_43470(parts[1]), Arrays.asList(parts).subList(2, parts.length)));
            case "hologram" -> {
                class_2561 text = class_2561.method_43470(parts[0]);
                for (int i = 1; i < parts.length; i++) text.method_10852(class_2561.method_43470(parts[i]));
                new class_8138.class_8141().method_49056(new class_10071(text), new class_4587(), null, 0xF000F0, 0);
            }
            case "container" -> {
                List<class_2561> tooltip = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) tooltip.add(class_2561.method_43470(parts[i]));
                class_1792 item = parts[0].replace("minecraft:", "").equals("paper") ? class_1802.field_8407 : new class_1792();
                method_1507(new class_465(new class_1799(item, tooltip)));
            }
            case "coral" -> System.out.println("[outline] " + new class_2301().method_9530(null, null, null, null));
            case "key" -> {
                int code = Integer.parseInt(rest);
                if (field_1755 == null) {
                    // A press is handled by the client's next tick, as in the real game.
                    class_304.method_1420(code);
                    tick();
                } else if (code == 256) {
                    field_1755.method_25419();
                }
            }
            case "click" -> {
                moveMouse(rest);
                if (field_1755 != null) field_1755.method_25402(mouseX, mouseY, 0);
            }
            case "drag" -> {
                int fromX = mouseX;
                int fromY = mouseY;
                moveMouse(rest);
                if (field_1755 != null) field_1755.method_25403(mouseX, mouseY, 0, mouseX - fromX, mouseY - fromY);
            }
            case "release" -> {
                moveMouse(rest);
                if (field_1755 != null) field_1755.method_25406(mouseX, mouseY, 0);
            }
            case "render" -> {
                if (!rest.isEmpty()) moveMouse(rest);
                class_332 context = new class_332();
                // HUD elements get a null tick counter here, unlike Minecraft, which passes its
                // RenderTickCounter.
                for (HudElement element : HudElementRegistry.ELEMENTS) element.render(context, null);
                if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 0);
            }
            default -> System.out.println("unknown command: " + command);
        }
    }

    private void moveMouse(String position) {
        String[] xy = position.trim().split(" +");
        mouseX = Integer.parseInt(xy[0]);
        mouseY = Integer.parseInt(xy[1]);
    }
}
