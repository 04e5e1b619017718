/*
 * Registers five lore commands that edit the main-hand stack: set, add, remove, insert and replace
 * a line. Each handler reads the current lore into a mutable list with getLoreLines, edits that
 * list, then writes it back with setLoreLines, which replaces the whole lore component instead of
 * changing it in place. Text arguments go through ItemRenamer.CommandHandler.parseStyledText, so
 * lore accepts the same styling tokens as /rename. Users type 1-based line numbers, and each
 * handler converts them to 0-based indices as soon as it reads them.
 */
package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class ItemLoreHandler {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /setloreline <line> <text>
        dispatcher.register(Commands.literal("setloreline")
                .then(Commands.argument("line", IntegerArgumentType.integer(1, ItemLore.MAX_LINES))
                        .then(Commands.argument("text", StringArgumentType.greedyString())
                                .executes(ctx -> {
                                    CommandSourceStack source = ctx.getSource();
                                    ItemStack stack = source.getPlayerOrException().getMainHandItem();
                                    // The argument is bounded to 1..ItemLore.MAX_LINES, so the
                                    // index ranges from 0 to MAX_LINES-1.
                                    int line = IntegerArgumentType.getInteger(ctx, "line") - 1;
                                    String text = StringArgumentType.getString(ctx, "text");

                                    if (stack.isEmpty()) return fail(source, "You must hold an item to edit its lore.");

                                    MutableComponent parsed = ItemRenamer.CommandHandler.parseStyledText(text);
                                    List<Component> lines = getLoreLines(stack);

                                    while (lines.size() <= line) lines.add(Component.empty());
                                    lines.set(line, parsed);

                                    setLoreLines(stack, lines);

                                    // line is never reassigned, so the lambda can capture it;
                                    // adding 1 turns it back into the number the user typed.
                                    source.sendSuccess(() -> Component.literal("Set lore line " + (line + 1) + " to: ").append(parsed), true);
                                    return 1;
                                })))
        );

        // /addloreline <text>
        dispatcher.register(Commands.literal("addloreline")
                .then(Commands.argument("text", StringArgumentType.greedyString())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            ItemStack stack = source.getPlayerOrException().getMainHandItem();
                            String text = StringArgumentType.getString(ctx, "text");

                            if (stack.isEmpty()) return fail(source, "You must hold an item to add lore.");

                            MutableComponent parsed = ItemRenamer.CommandHandler.parseStyledText(text);
                            List<Component> lines = getLoreLines(stack);
                            lines.add(parsed);

                            setLoreLines(stack, lines);

                            source.sendSuccess(() -> Component.literal("Added lore line: ").append(parsed), true);
                            return 1;
                        }))
        );

        // /removeloreline <line>
        dispatcher.register(Commands.literal("removeloreline")
                .then(Commands.argument("line", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            ItemStack stack = source.getPlayerOrException().getMainHandItem();
                            // This argument has a minimum of 1 but no maximum, so the line number
                            // is checked against the actual lore size below.
                            int line = IntegerArgumentType.getInteger(ctx, "line") - 1;

                            if (stack.isEmpty()) return fail(source, "You must hold an item to remove lore.");

                            List<Component> lines = getLoreLines(stack);

                            // A number past the last line, such as 4 on 3-line lore, fails before
                            // anything is written back.
                            if (line < 0 || line >= lines.size()) return fail(source, "Invalid line number.");

                            // Every line after the removed one moves up by one number.
                            lines.remove(line);
                            setLoreLines(stack, lines);

                            source.sendSuccess(() -> Component.literal("Removed lore line " + (line + 1)), true);
                            return 1;
                        }))
        );

        // /insertloreline <before> <text>
        dispatcher.register(Commands.literal("insertloreline")
                .then(Commands.argument("before", IntegerArgumentType.integer(1, ItemLore.MAX_LINES))
                        .then(Commands.argument("text", StringArgumentType.greedyString())
                                .executes(ctx -> {
                                    CommandSourceStack source = ctx.getSource();
                                    ItemStack stack = source.getPlayerOrException().getMainHandItem();
                                    int before = IntegerArgumentType.getInteger(ctx, "before") - 1;
                                    String text = StringArgumentType.getString(ctx, "text");

                                    if (stack.isEmpty()) return fail(source, "You must hold an item to insert lore.");

                                    MutableComponent parsed = ItemRenamer.CommandHandler.parseStyledText(text);
                                    List<Component> lines = getLoreLines(stack);

                                    while (lines.size() < before) lines.add(Component.empty());
                                    if (before < 0) before = 0;
                                    if (before > lines.size()) before = lines.size();

                                    lines.add(before, parsed);
                                    setLoreLines(stack, lines);

                                    source.sendSuccess(() -> Component.literal("Inserted lore."), true);
                                    return 1;
                                })))
        );

        // /replaceloreline <line> <text>
        dispatcher.register(Commands.literal("replaceloreline")
                .then(Commands.argument("line", IntegerArgumentType.integer(1, ItemLore.MAX_LINES))
                        .then(Commands.argument("text", StringArgumentType.greedyString())
                                .executes(ctx -> {
                                    CommandSourceStack source = ctx.getSource();
                                    ItemStack stack = source.getPlayerOrException().getMainHandItem();
                                    int line = IntegerArgumentType.getInteger(ctx, "line") - 1;
                                    String text = StringArgumentType.getString(ctx, "text");

                                    if (stack.isEmpty()) return fail(source, "You must hold an item to replace lore.");

                                    MutableComponent parsed = ItemRenamer.CommandHandler.parseStyledText(text);
                                    List<Component> lines = getLoreLines(stack);

                                    while (lines.size() <= line) lines.add(Component.empty());
                                    // Same steps as /setloreline: pad with blank lines up to the
                                    // target index, then overwrite that line.
                                    lines.set(line, parsed);

                                    setLoreLines(stack, lines);
                                    source.sendSuccess(() -> Component.literal("Replaced lore line."), true);
                                    return 1;
                                })))
        );
    }

    private static List<Component> getLoreLines(ItemStack stack) {
        // Stacks without lore fall back to ItemLore.EMPTY, so callers always get a list, possibly
        // empty.
        ItemLore lore = stack.getOrDefault(DataComponents.LORE, ItemLore.EMPTY);
        // The lines are copied into an ArrayList so callers can add, set and remove lines without
        // touching the list held by the stored component.
        return new ArrayList<>(lore.lines());
    }

    private static void setLoreLines(ItemStack stack, List<Component> lines) {
        // The lore component is replaced wholesale with a new ItemLore built from the edited list.
        stack.set(DataComponents.LORE, new ItemLore(lines));
    }

    private static int fail(CommandSourceStack source, String msg) {
        // Returns 0, Brigadier's failure result, so a handler can report and exit in one statement
        // with return fail(...).
        source.sendFailure(Component.literal(msg));
        return 0;
    }
}
