/*
 * Registers /rarity, which recolours the main-hand item's name with one of five fixed tier
 * colours, and /resetrarity, which removes the custom name. /rarity reads the name the item
 * currently shows, whether custom or default, and stores it back as a custom name. The new root
 * style holds only the tier colour and italic turned off, and it replaces whatever style the root
 * had before.
 */
package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

public class ItemRarityHandler {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("rarity")
                .then(Commands.argument("type", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            ItemStack stack = source.getPlayerOrException().getMainHandItem();
                            // Lower-casing makes the tier name case-insensitive, so Epic and EPIC
                            // both match; word() allows one unquoted word.
                            String type = StringArgumentType.getString(ctx, "type").toLowerCase();

                            if (stack.isEmpty()) {
                                source.sendFailure(Component.literal("You must hold an item."));
                                return 0;
                            }

                            TextColor color;
                            // An unknown tier fails here, before the stack is changed.
                            switch (type) {
                                case "common" -> color = TextColor.fromRgb(0xFFFFFF);
                                case "uncommon" -> color = TextColor.fromRgb(0x55FF55);
                                case "rare" -> color = TextColor.fromRgb(0x5555FF);
                                case "epic" -> color = TextColor.fromRgb(0xAA00AA);
                                case "legendary" -> color = TextColor.fromRgb(0xFFAA00);
                                default -> {
                                    source.sendFailure(Component.literal("Invalid rarity."));
                                    return 0;
                                }
                            }

                            Component name = stack.getHoverName();
                            // setStyle replaces only the root style. Child parts that set their
                            // own colour, such as those built by /rename, keep it; the tier colour
                            // shows wherever no inner colour overrides it. Italic is turned off so
                            // the stored custom name does not render in italics.
                            Component colored = name.copy().setStyle(Style.EMPTY.withColor(color).withItalic(false));
                            // Storing the coloured text as the custom name makes the colour
                            // persist on the item.
                            stack.set(DataComponents.CUSTOM_NAME, colored);
                            source.sendSuccess(() -> Component.literal("Set rarity color to " + type), true);
                            return 1;
                        })));

        dispatcher.register(Commands.literal("resetrarity")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ItemStack stack = source.getPlayerOrException().getMainHandItem();

                    // An empty hand fails with no message, unlike the other handlers.
                    if (stack.isEmpty()) return 0;

                    // Removing the custom name also discards any name set by /rename, not just the
                    // colour.
                    stack.remove(DataComponents.CUSTOM_NAME);
                    source.sendSuccess(() -> Component.literal("Reset item to default."), true);
                    return 1;
                }));
    }
}
