// Stand-in for Minecraft's integrated server; the stand-in world has nothing to load.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
