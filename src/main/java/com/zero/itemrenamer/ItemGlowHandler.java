/*
 * Registers a /glow command that flips whether the main-hand stack shows an enchantment glint by
 * writing the glint override component on that stack. An empty main hand fails without changing
 * anything.
 */
package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Registers /glow, which toggles the enchantment glint of the main-hand item through the glint
 * override, the same component /cloneitemmeta copies.
 */
public class ItemGlowHandler {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("glow")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ItemStack stack = source.getPlayerOrException().getMainHandItem();

                    if (stack.isEmpty()) {
                        source.sendFailure(Component.literal("You must hold an item to make it glow."));
                        // Returning 0 tells the dispatcher the command failed, and the stack is
                        // never touched on this path.
                        return 0;
                    }

                    // The new value is the inverse of hasFoil, so a plain stick goes to true and a
                    // second run to false. The override is always written and never removed.
                    boolean glow = !stack.hasFoil();
                    stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, glow);
                    source.sendSuccess(() -> Component.literal("Glow is now " + (glow ? "on." : "off.")), true);
                    return 1;
                }));
    }
}
