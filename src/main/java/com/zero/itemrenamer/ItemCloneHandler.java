/*
 * Registers /cloneitemmeta, which copies the custom name, the lore and the enchantment-glint
 * override from the player's main-hand stack onto the off-hand stack. Each of the three components
 * is mirrored: when the source lacks one, it is removed from the target, so afterwards the target
 * has or lacks each component just as the source does. The source stack is only read, and no other
 * component on the target changes.
 */
package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class ItemCloneHandler {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("cloneitemmeta")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    // getPlayerOrException fails the command with an error when it is run by a
                    // non-player source such as the console.
                    ItemStack from = source.getPlayerOrException().getMainHandItem();
                    ItemStack to = source.getPlayerOrException().getOffhandItem();

                    // Both hands must hold something; returning 0 reports the command as failed to
                    // Brigadier.
                    if (from.isEmpty() || to.isEmpty()) {
                        source.sendFailure(Component.literal("Hold a source item in main hand and a target in off-hand."));
                        return 0;
                    }

                    // Name
                    Component name = from.get(DataComponents.CUSTOM_NAME);
                    if (name != null) {
                        // The target gets a copy of the name component rather than the source's
                        // own instance.
                        to.set(DataComponents.CUSTOM_NAME, name.copy());
                    } else {
                        to.remove(DataComponents.CUSTOM_NAME);
                    }

                    // Lore
                    ItemLore lore = from.get(DataComponents.LORE);
                    // A lore component with no lines is treated like a missing one, so the target
                    // ends with no lore component rather than an empty one.
                    if (lore != null && !lore.lines().isEmpty()) {
                        to.set(DataComponents.LORE, new ItemLore(lore.lines()));
                    } else {
                        to.remove(DataComponents.LORE);
                    }

                    // Enchantment glow
                    Boolean glint = from.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
                    // The override is tri-state: true or false forces the glint on or off, while
                    // null means no override, so removing it brings back the item's default glint.
                    if (glint != null) {
                        to.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, glint);
                    } else {
                        to.remove(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
                    }

                    // The true flag lets the success message also be broadcast to other operators
                    // and logged.
                    source.sendSuccess(() -> Component.literal("Copied name, lore, and glow to off-hand item."), true);
                    return 1;
                })
        );
    }
}
