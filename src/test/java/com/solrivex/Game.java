/*
 * Launches FabricLauncher from target/classes and target/lib in a separate JVM for a given player
 * id and game directory, feeds it a script on standard input and returns its standard output as
 * lines after asserting a zero exit code.
 */
package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Runs the stand-in game the way the README's start command does, in its own game directory, and
 * collects what the player sees and hears.
 */
final class Game {
    /**
     * play uses LISTED; LoadTest expects features behind the whitelist to stay off for UNLISTED.
     */
    static final String LISTED = "00000000-0000-4000-8000-000000000001";
    static final String UNLISTED = "00000000-0000-4000-8000-0000000000aa";

    final Path dir;

    Game(Path dir) {
        this.dir = dir;
    }

    /** Turns the named ModConfig flags on in config/solar-hanni.json before the start. */
    Game with(String... flags) throws IOException {
        // A fresh object is written each time, so the file holds only the given flags and any flag
        // set by an earlier with call in the same dir is dropped; with no flags it writes {}.
        JsonObject config = new JsonObject();
        for (String flag : flags) config.addProperty(flag, true);
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/solar-hanni.json"), config.toString());
        return this;
    }

    List<String> playAs(String uuid, String... commands) throws IOException, InterruptedException {
        // The Knot system class loader is what runs the Mixin transformer, and the verbose Mixin
        // flag writes the Mixing lines LoadTest looks for in log.txt, where standard error goes.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Xshare:off", "-Dmixin.debug.verbose=true",
                "-Djava.system.class.loader=net.fabricmc.loader.impl.knot.KnotClassLoader",
                "-cp", "target/classes" + File.pathSeparator + "target/lib/*",
                "net.fabricmc.loader.impl.FabricLauncher", "--uuid", uuid, "--gameDir", dir.toString())
                .redirectError(dir.resolve("log.txt").toFile()).start();
        // Closing the writer ends the game's input; readAllBytes below then waits until the game
        // closes its output.
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands) + "\n");
        }
        List<String> out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        // The failure message is built only on failure and adds the stderr log to the output.
        assertEquals(0, game.waitFor(), () -> out + log());
        return out;
    }

    List<String> play(String... commands) throws IOException, InterruptedException {
        return playAs(LISTED, commands);
    }

    String log() {
        try {
            return Files.readString(dir.resolve("log.txt"));
        } catch (IOException e) {
            return e.toString();
        }
    }

    JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve("config/solar-hanni.json"))).getAsJsonObject();
    }
}
