// Stand-in for Minecraft's CommandBuildContext, the registry access handed to command registration; the mod does not use it.
package net.minecraft.commands;

public interface CommandBuildContext {
}
