// Stand-in for Brigadier's CommandDispatcher: holds the registered commands, parses input and runs them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Brigadier, register here returns nothing rather than the built node.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> commands = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.add(command);
    }

    /**
     * Walks the tree word by word: a literal matches its word, an argument parses its part of the
     * input, and the command of the last node reached runs.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        String rest = input;
        while (!rest.isEmpty()) {
            int space = rest.indexOf(' ');
            String word = space < 0 ? rest : rest.substring(0, space);
            ArgumentBuilder<S, ?> next = null;
            // Children are tried in list order, and an argument child always matches. Brigadier
            // prefers a matching literal and tries other siblings when a parse fails; here a parse
            // exception ends the run.
            for (ArgumentBuilder<S, ?> child : node == null ? commands : node.getArguments()) {
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
                    next = child;
                } else if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    if (argument.getType().isGreedy()) word = rest;
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    next = child;
                }
                if (next != null) break;
            }
            if (next == null) {
                throw new CommandSyntaxException((node == null ? "Unknown command: " : "Incorrect argument: ") + word);
            }
            node = next;
            rest = rest.substring(word.length()).stripLeading();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
