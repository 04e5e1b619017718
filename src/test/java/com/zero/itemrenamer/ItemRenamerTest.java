/*
 * Tests /rename's styled-text parsing and /resetname. A renamed stack gets an outer empty part
 * with italic off. Its children are the runs of text, each carrying the colour and formats in
 * force where that run starts.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemRenamerTest {
    private final TestServer server = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);

    /**
     * Only the custom name is returned, so these checks ignore lore and glint.
     */
    private String rename(String text) throws Exception {
        server.run("rename " + text);
        return server.player.getMainHandItem().get(DataComponents.CUSTOM_NAME).toString();
    }

    @Test
    void renameSetsTheStyledNameUprightAndShowsIt() throws Exception {
        // &c sets #FF5555, and the word bold turns bold on mid-text, so "Fire " and "Sword" become
        // separate parts sharing the colour.
        String name = "\"\"{noitalic}[\"Fire \"{#FF5555}, \"Sword\"{#FF5555 bold}]";
        assertEquals(1, server.run("rename &cFire boldSword"));
        assertEquals(name + " null null", TestServer.components(server.player.getMainHandItem()));
        assertEquals(List.of("\"Renamed item to: \"[" + name + "]"), server.messages);
    }

    @Test
    void resetnameKeepsOnlyItemCountAndDamage() throws Exception {
        ItemStack sword = new ItemStack(new Item("diamond_sword", true), 3);
        sword.setDamageValue(40);
        TestServer server = new TestServer(sword, ItemStack.EMPTY);
        server.run("rename A");
        server.run("addloreline B");
        server.run("glow");
        assertEquals(1, server.run("resetname"));
        ItemStack reset = server.player.getMainHandItem();
        // resetname puts a new stack in the hand. It carries over the item, the count of 3 and the
        // damage of 40, and drops the name, lore and glint.
        assertNotSame(sword, reset);
        assertEquals(List.of(sword.getItem(), 3, 40), List.of(reset.getItem(), reset.getCount(), reset.getDamageValue()));
        assertEquals("null null null", TestServer.components(reset));
    }

    /**
     * Each case renames the same stick again, so the printed name holds only that case's input.
     */
    @Test
    void styledTextTokens() throws Exception {
        // both hex forms, & codes in either case
        assertEquals("\"\"{noitalic}[\"a\"{#FF0000}, \"b\"{#00FF00}, \"c\"{#FF5555}, \"d\"{#FF5555}]",
                rename("##FF0000a#00ff00b&Cc&cd"));
        // styles accumulate until &r or reset; a token inside a word
        assertEquals("\"\"{noitalic}[\"un\"{#FF5555}, \"der \"{#FF5555 bold}, \"A\"{italic}, \"B\"]",
                rename("&cunboldder &r&oAresetB"));
        // long and short obfuscated names, &k
        assertEquals("\"\"{noitalic}[\"Key\"{obfuscated}]", rename("obfuscatedKey"));
        assertEquals("\"\"{noitalic}[\"A \"{obfuscated}, \"B\"{noobfuscated}]", rename("magicA noobfuscatedB"));
        assertEquals("\"\"{noitalic}[\"Secret\"{obfuscated}]", rename("&kSecret"));
    }
}
