package com.solrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
    @TempDir
    Path dir;

    private static long count(List<String> out, String prefix) {
        return out.stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    void configScreenTogglesFlagsSavesOnCloseAndShowsThemAfterARestart() throws Exception {
        Game game = new Game(dir);
        // Skills tab, a press on empty space, the first toggle; Misc tab, its fourth toggle; Close.
        List<String> out = game.play("key 48", "click 200 30", "click 10 150", "click 290 60", "render",
                "click 300 30", "render", "click 290 140", "click 200 220");

        assertEquals("[screen] ConfigScreen", out.get(0));
        assertEquals("[screen] none", out.get(out.size() - 1));
        // These labels show that the clicks at y 60 and 140 landed on the Better Farming HUD and
        // Better Generator Sounds rows.
        assertTrue(out.contains("text \"Better Farming HUD\" 90,61 #FFFFFFFF"), out::toString);
        assertTrue(out.contains("text \"Better Generator Sounds\" 90,139 #FFFFFFFF"), out::toString);
        // The saved file is the defaults plus only the two clicked flags, so the press on empty
        // space changed nothing.
        JsonObject expected = new Gson().toJsonTree(new ModConfig()).getAsJsonObject();
        expected.addProperty("showFarmingBar", true);
        expected.addProperty("playGenNoises", true);
        assertEquals(expected, game.config());

        // The next start reads the file back: the Skills rows show one ON and two OFF.
        out = game.play("key 48", "click 200 30", "render", "key 256");
        // Green ON on the first Skills row, the one toggled before the restart.
        assertTrue(out.contains("text \"ON\" 284,60 #FF44FF44"), out::toString);
        assertEquals(2, count(out, "text \"OFF\""));
        assertEquals("[screen] none", out.get(out.size() - 1));
    }

    @Test
    void hudEditorDragsTheGrabbedElementAndTheHudDrawsItThereAfterEscape() throws Exception {
        Game game = new Game(dir).with("showTimer");
        // Grabs the timer 5,2 inside its corner and moves the mouse by 100,50; then a press on empty
        // space and a drag, which must move nothing.
        List<String> out = game.play("key 46", "click 10 12", "drag 60 30", "drag 110 62", "release 110 62",
                "click 300 200", "drag 350 230", "release 350 230", "key 256", "render");

        JsonObject config = game.config();
        // The timer keeps its 5,2 grab offset: a release at 110,62 gives 105,60. The other
        // elements keep their defaults, so the empty-space drag moved nothing.
        assertEquals(List.of(105, 60, 5, 25, 5, 40), List.of(config.get("timerX").getAsInt(), config.get("timerY").getAsInt(),
                config.get("fireSaleX").getAsInt(), config.get("fireSaleY").getAsInt(),
                config.get("taskX").getAsInt(), config.get("taskY").getAsInt()));
        // The timer is drawn at its saved place; the regex leaves the time open.
        assertTrue(out.get(out.size() - 1).matches("text \"Reaction Game: 0\\dm \\d\\ds\" 105,60 #FFFFFFFF"), out::toString);
    }
}
