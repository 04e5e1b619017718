/*
 * Tests the five lore commands on a stick in the main hand, checking each through the lore helper,
 * which asserts success and prints the lore lines. Line numbers count from 1. setloreline,
 * insertloreline and replaceloreline past the end pad the lore with empty lines. removeloreline
 * past the end fails, and 0 makes the run throw.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemLoreHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh stick and
     * an empty message list indexed from 0.
     */
    private final TestServer server = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);

    /** Runs each command, which must succeed, and returns the main-hand lore lines. */
    private String lore(String... commands) throws Exception {
        for (String command : commands) assertEquals(1, server.run(command));
        return server.player.getMainHandItem().get(DataComponents.LORE).lines().toString();
    }

    @Test
    void addlorelineAppendsAStyledLine() throws Exception {
        assertEquals("[\"\"[\"a\"], \"\"[\"b\"{#AAAAAA}]]", lore("addloreline a", "addloreline &7b"));
        // Index 1 is the second command's message. & codes apply to lore too: &7 gives #AAAAAA.
        assertEquals("\"Added lore line: \"[\"\"[\"b\"{#AAAAAA}]]", server.messages.get(1));
    }

    @Test
    void setlorelineOverwritesALine() throws Exception {
        assertEquals("[\"\"[\"a\"], \"\"[\"c\"]]", lore("addloreline a", "addloreline b", "setloreline 2 c"));
        assertEquals("\"Set lore line 2 to: \"[\"\"[\"c\"]]", server.messages.get(2));
    }

    @Test
    void removelorelineRemovesALine() throws Exception {
        assertEquals("[\"\"[\"a\"]]", lore("addloreline a", "addloreline b", "removeloreline 2"));
        assertEquals("\"Removed lore line 2\"", server.messages.get(2));
    }

    @Test
    void insertlorelinePutsTheLineBeforeTheGivenOne() throws Exception {
        assertEquals("[\"\"[\"a\"], \"\"[\"c\"], \"\"[\"b\"]]", lore("addloreline a", "addloreline b", "insertloreline 2 c"));
    }

    @Test
    void replacelorelineOverwritesALine() throws Exception {
        assertEquals("[\"\"[\"c\"], \"\"[\"b\"]]", lore("addloreline a", "addloreline b", "replaceloreline 1 c"));
    }

    @Test
    void linesPastTheEndPadOrFailAndZeroIsRefused() throws Exception {
        assertEquals("[\"\"[\"a\"], \"\", \"\"[\"x\"]]", lore("addloreline a", "insertloreline 3 x"));
        assertEquals("[\"\"[\"a\"], \"\", \"\"[\"x\"], \"\", \"\"[\"y\"], \"\", \"\"[\"z\"]]",
                lore("setloreline 5 y", "replaceloreline 7 z"));
        assertEquals(0, server.run("removeloreline 8"));
        // Index 4, because the four successful runs above each sent one message.
        assertEquals("failure: \"Invalid line number.\"", server.messages.get(4));
        // The run throws a CommandSyntaxException instead of returning 0, and the lore still has
        // its seven lines afterwards.
        assertThrows(CommandSyntaxException.class, () -> server.run("setloreline 0 x"));
        assertEquals(7, server.player.getMainHandItem().get(DataComponents.LORE).lines().size());

        TestServer single = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);
        single.run("addloreline a");
        single.run("removeloreline 1");
        // Removing the only line leaves an empty lore list, not a missing component.
        assertEquals("null [] null", TestServer.components(single.player.getMainHandItem()));
    }
}
