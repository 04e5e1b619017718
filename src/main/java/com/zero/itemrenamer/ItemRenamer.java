/*
 * Implements /rename, /resetname and parseStyledText, the text parser that the lore commands also
 * use. /rename turns its argument into a styled component and stores it as the held item's custom
 * name. /resetname swaps the held stack for a new stack of the same item and count, carrying over
 * only damage. parseStyledText scans the input for formatting tokens. It emits the text between
 * tokens as literal components in the style built up so far, and updates that style at each token.
 */
package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Holds the rename commands. The nested CommandHandler registers /rename and /resetname and
 * provides parseStyledText, which the lore commands also use. The mod starts from
 * com.zero.FabricEntrypoint.
 */
public class ItemRenamer {

    public ItemRenamer() {
        System.out.println("[ItemRenamer] Mod loaded!");
    }

/**
 * Because this class is static, callers reach it as ItemRenamer.CommandHandler without an
 * ItemRenamer instance.
 */
public static class CommandHandler {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Rename command
        dispatcher.register(Commands.literal("rename")
                .then(Commands.argument("args", StringArgumentType.greedyString())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            ItemStack stack = source.getPlayerOrException().getMainHandItem();
                            String input = StringArgumentType.getString(ctx, "args");

                            if (stack.isEmpty()) {
                                source.sendFailure(Component.literal("You must hold an item to rename it."));
                                return 0;
                            }

                            MutableComponent fullName = parseStyledText(input);
                            // withStyle changes fullName's root style in place and returns it, so
                            // the success message below shows the same non-italic component. Parts
                            // marked with an italic token keep their italics, because a child's
                            // own style overrides the root's.
                            stack.set(DataComponents.CUSTOM_NAME, fullName.withStyle(style -> style.withItalic(false)));

                            source.sendSuccess(() -> Component.literal("Renamed item to: ").append(fullName), true);
                            return 1;
                        })));

        // Reset name: replaces the held item with a fresh stack, keeping only count and durability
       dispatcher.register(Commands.literal("resetname")
    .executes(ctx -> {
        CommandSourceStack source = ctx.getSource();
        ServerPlayer player = source.getPlayerOrException();
        ItemStack stack = player.getMainHandItem();

        if (stack.isEmpty()) {
            source.sendFailure(Component.literal("You must hold an item to reset it."));
            return 0;
        }

        // Create a new stack of same item and count (drops all metadata)
        ItemStack newStack = new ItemStack(stack.getItem(), stack.getCount());

        // Preserve durability
        if (stack.isDamageableItem()) {
            // Damage is copied only for damageable items. Every other component, including name,
            // lore and enchantments, is lost: a damaged, renamed sword comes back with its damage
            // and its default name.
            newStack.setDamageValue(stack.getDamageValue());
        }

        // Put it back in the main hand
        player.setItemInHand(InteractionHand.MAIN_HAND, newStack);

        source.sendSuccess(() -> Component.literal("Fully reset item to default!"), true);
        return 1;
    }));
    }

    /**
     * Tokens need no delimiter and match anywhere, case-insensitively, even inside words. In "Bold
     * Sword", the word Bold is consumed as a token and only " Sword" appears, in bold. Style
     * builds up from one token to the next; only reset and &r clear it.
     */
    public static MutableComponent parseStyledText(String input) {
        MutableComponent result = Component.empty();
        Style currentStyle = Style.EMPTY;

        Pattern tokenPattern = Pattern.compile(
                "(##?[0-9a-fA-F]{6}|&[0-9a-frlomnk]|nobold|noitalic|nonitalic|nounderline|nostrike|nomagic|noobfuscated|noobf|bold|italic|underline|strike|magic|obfuscated|obf|reset)",
                Pattern.CASE_INSENSITIVE);

        Matcher matcher = tokenPattern.matcher(input);
        int lastEnd = 0;

        while (matcher.find()) {
            // Text before a token is emitted in the style as it stood before that token, so each
            // token affects only the text after it.
            if (matcher.start() > lastEnd) {
                String textPart = input.substring(lastEnd, matcher.start());
                if (!textPart.isEmpty()) {
                    result.append(Component.literal(textPart).setStyle(currentStyle));
                }
            }

            String match = matcher.group();
            // lastEnd moves past the token before the style is handled, so the continue branches
            // still skip the token's characters.
            lastEnd = matcher.end();
            String lower = match.toLowerCase();

            // For example, "#FF5555Hi" sets the colour to 0xFF5555 and later emits "Hi" in that
            // colour.
            if (lower.matches("##?[0-9a-f]{6}")) {
                // Strips the one or two leading # so that only the six hex digits are parsed.
                String hex = lower.substring(lower.startsWith("##") ? 2 : 1);
                try {
                    currentStyle = currentStyle.withColor(TextColor.fromRgb(Integer.parseInt(hex, 16)));
                } catch (NumberFormatException ignored) {}
                continue;
            }

            // These are the sixteen legacy chat colour codes plus formatting codes. Here a colour
            // code changes only the colour and keeps any bold, italic or other flags already set;
            // only &r clears them.
            if (lower.startsWith("&") && lower.length() == 2) {
                char code = lower.charAt(1);
                switch (code) {
                    case '0' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x000000));
                    case '1' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x0000AA));
                    case '2' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x00AA00));
                    case '3' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x00AAAA));
                    case '4' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xAA0000));
                    case '5' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xAA00AA));
                    case '6' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xFFAA00));
                    case '7' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xAAAAAA));
                    case '8' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x555555));
                    case '9' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x5555FF));
                    case 'a' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x55FF55));
                    case 'b' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0x55FFFF));
                    case 'c' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xFF5555));
                    case 'd' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xFF55FF));
                    case 'e' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xFFFF55));
                    case 'f' -> currentStyle = currentStyle.withColor(TextColor.fromRgb(0xFFFFFF));
                    case 'l' -> currentStyle = currentStyle.withBold(true);
                    case 'm' -> currentStyle = currentStyle.withStrikethrough(true);
                    case 'n' -> currentStyle = currentStyle.withUnderlined(true);
                    case 'o' -> currentStyle = currentStyle.withItalic(true);
                    case 'k' -> currentStyle = currentStyle.withObfuscated(true);
                    case 'r' -> currentStyle = Style.EMPTY;
                }
                continue;
            }

            // The no- words set a flag to false explicitly, which is not the same as leaving it
            // unset.
            switch (lower) {
                case "bold" -> currentStyle = currentStyle.withBold(true);
                case "nobold" -> currentStyle = currentStyle.withBold(false);
                case "italic" -> currentStyle = currentStyle.withItalic(true);
                case "noitalic", "nonitalic" -> currentStyle = currentStyle.withItalic(false);
                case "underline" -> currentStyle = currentStyle.withUnderlined(true);
                case "nounderline" -> currentStyle = currentStyle.withUnderlined(false);
                case "strike" -> currentStyle = currentStyle.withStrikethrough(true);
                case "nostrike" -> currentStyle = currentStyle.withStrikethrough(false);
                case "magic", "obf", "obfuscated" -> currentStyle = currentStyle.withObfuscated(true);
                case "nomagic", "noobf", "noobfuscated" -> currentStyle = currentStyle.withObfuscated(false);
                case "reset" -> currentStyle = Style.EMPTY;
            }
        }

        // Emits the text after the last token, or the whole input if no token matched. Input made
        // only of tokens yields an empty component with no children.
        if (lastEnd < input.length()) {
            String trailing = input.substring(lastEnd);
            if (!trailing.isEmpty()) {
                result.append(Component.literal(trailing).setStyle(currentStyle));
            }
        }

        // The result is an empty root with one literal child per text run. Because the root has an
        // empty style, callers can set root properties, as /rename does, and children inherit them
        // unless they set the same property themselves.
        return result;
    }
}

}
