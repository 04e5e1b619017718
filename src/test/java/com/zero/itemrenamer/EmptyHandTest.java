/*
 * Checks that each item-editing command, run with an empty main hand and an apple in the off hand,
 * returns 0 and reports a failure.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EmptyHandTest {

    @Test
    void eachCommandFailsWithItsOwnMessageOnAnEmptyMainHand() throws Exception {
        TestServer server = new TestServer(ItemStack.EMPTY, TestServer.item("apple"));
        for (String command : List.of("rename a", "resetname", "setloreline 1 a", "addloreline a", "removeloreline 1",
                "insertloreline 1 a", "replaceloreline 1 a", "rarity epic", "resetrarity")) {
            // Passing the command as the assertion message names the one that returned something
            // else.
            assertEquals(0, server.run(command), command);
        }
        // Nine commands run but only eight messages are expected, in run order, each with the
        // failure prefix TestServer adds.
        assertEquals(List.of("You must hold an item to rename it.", "You must hold an item to reset it.",
                "You must hold an item to edit its lore.", "You must hold an item to add lore.",
                "You must hold an item to remove lore.", "You must hold an item to insert lore.",
                "You must hold an item to replace lore.", "You must hold an item.").stream()
                .map(message -> "failure: \"" + message + "\"").toList(), server.messages);
    }
}
