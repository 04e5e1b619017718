// Stand-in for Minecraft's Item: a kind of item, named by its id, that may or may not take damage.
package net.minecraft.world.item;

public record Item(String id, boolean damageable) {
}
