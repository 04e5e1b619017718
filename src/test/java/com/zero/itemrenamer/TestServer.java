package com.zero.itemrenamer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zero.FabricEntrypoint;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

/**
 * Loads the mod as the start does, then runs commands as one player and keeps the messages they
 * sent, a failure prefixed "failure: ".
 */
class TestServer {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    static {
        new FabricEntrypoint().onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, Commands.CommandSelection.DEDICATED);
    }

    final ServerPlayer player;
    final List<String> messages = new ArrayList<>();

    TestServer(ItemStack mainHand, ItemStack offHand) {
        player = new ServerPlayer(mainHand, offHand);
    }

    static ItemStack item(String id) {
        return new ItemStack(new Item(id, false), 1);
    }

    /** The custom name, lore lines and glint override of a stack, as the start prints them. */
    static String components(ItemStack stack) {
        ItemLore lore = stack.get(DataComponents.LORE);
        return stack.get(DataComponents.CUSTOM_NAME) + " " + (lore == null ? null : lore.lines()) + " "
                + stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
    }

    int run(String command) throws CommandSyntaxException {
        return DISPATCHER.execute(command, new CommandSourceStack(player,
                (message, success) -> messages.add((success ? "" : "failure: ") + message)));
    }
}
