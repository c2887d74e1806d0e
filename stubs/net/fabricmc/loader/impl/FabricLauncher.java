// Stand-in for Fabric Loader's launcher: starts the client for the --uuid player in --gameDir, calls the
// "main" then the "client" entrypoints of fabric.mod.json, then runs the game. Start it under
// KnotClassLoader, which has already handed the mod's mixin configs to Mixin.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.knot.KnotClassLoader;
import net.minecraft.class_310;

public class FabricLauncher {
    public static Path gameDir = Path.of("");

    public static void main(String[] args) throws ReflectiveOperationException {
        // As in the real game, a start without --uuid plays an offline player.
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--uuid")) uuid = UUID.fromString(args[i + 1]);
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        class_310 client = new class_310(uuid);
        JsonObject entrypoints = KnotClassLoader.modJson.getAsJsonObject("entrypoints");
        // Both lists must exist and hold class-name strings here; Fabric Loader also accepts
        // absent lists and objects.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        client.method_1514();
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }
}
