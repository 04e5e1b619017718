// Stand-in for Minecraft's CommandSourceStack: who runs a command, and where its messages go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final BiConsumer<Component, Boolean> output;

    /** Each message is handed to output with true for success, false for failure. */
    public CommandSourceStack(ServerPlayer player, BiConsumer<Component, Boolean> output) {
        this.player = player;
        this.output = output;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get(), true);
    }

    public void sendFailure(Component message) {
        output.accept(message, false);
    }
}
