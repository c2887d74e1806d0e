// Stand-in for Cloth Config's Gson serializer: config/<name>.json under the game directory, read with the
// real Gson; a missing file gives the class's defaults.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.impl.FabricLauncher;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Class<T> configClass;
    private final Path file;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.file = FabricLauncher.gameDir.resolve("config").resolve(definition.name() + ".json");
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            // Cloth Config's serializer wraps read and write failures in its checked
            // SerializationException; this stub throws UncheckedIOException instead.
            throw new UncheckedIOException(e);
        }
    }

    public T deserialize() {
        try {
            if (Files.exists(file)) return GSON.fromJson(Files.readString(file), configClass);
            return configClass.getConstructor().newInstance();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
