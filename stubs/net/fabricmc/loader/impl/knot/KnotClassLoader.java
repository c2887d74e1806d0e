// Stand-in for Fabric Loader's class loader: the system class loader (-Djava.system.class.loader) that
// defines the mod's, the stand-ins' and Minecraft's classes itself, each run through the real Mixin
// transformer, and leaves its own package and the libraries to its parent.
package net.fabricmc.loader.impl.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class KnotClassLoader extends ClassLoader {
    /** The mod's fabric.mod.json, read when Mixin starts; the launcher takes the entrypoints from it. */
    public static JsonObject modJson;
    private static IMixinTransformer transformer;
    private static boolean starting;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
    }

    private static boolean isGameClass(String name) {
        return (name.startsWith("com.solrivex.") || name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.")
                || name.startsWith("me.shedaniel.")) && !name.startsWith("net.fabricmc.loader.impl.knot.");
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                InputStream in = isGameClass(name) ? getParent().getResourceAsStream(name.replace('.', '/') + ".class") : null;
                if (in == null) return super.loadClass(name, resolve);
                byte[] bytes;
                try (in) {
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                // Started on the first class defined here, never in the constructor: the JVM is still
                // setting this loader up as the system class loader then.
                if (!starting) start();
                bytes = transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private void start() {
        starting = true;
        try (InputStream in = getParent().getResourceAsStream("fabric.mod.json")) {
            modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("fabric.mod.json is unreadable", e);
        }
        MixinBootstrap.init();
        // Each entry must be a config name string here; Fabric Loader also accepts objects naming
        // a config and an environment.
        for (JsonElement config : modJson.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        // Without the side, "client" mixins are skipped; without the phase switch, none apply.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        KnotMixinService service = (KnotMixinService) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.INIT);
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = service.createTransformer();
    }
}
