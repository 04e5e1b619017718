// Stand-in for Brigadier's ArgumentType: parses one argument from the command's input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String input) throws CommandSyntaxException;

    /** A greedy argument takes the rest of the input, spaces included; others take one word. */
    default boolean isGreedy() {
        return false;
    }
}
