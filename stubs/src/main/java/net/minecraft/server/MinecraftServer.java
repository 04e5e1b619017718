// Stand-in for Minecraft's server class, only the target of the mod's mixin; no mixin is applied here.
package net.minecraft.server;

public class MinecraftServer {
}
