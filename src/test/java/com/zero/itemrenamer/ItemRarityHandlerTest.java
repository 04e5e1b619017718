/*
 * Tests that /rarity colours the main-hand name for each rarity word, in any letter case, and
 * turns italic off. It also tests that resetrarity drops the custom name, and that an unknown word
 * fails and leaves the name as it was.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemRarityHandlerTest {
    private final TestServer server = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);

    private String name() {
        return TestServer.components(server.player.getMainHandItem());
    }

    @Test
    void rarityColoursTheNameWithItalicOff() throws Exception {
        Map<String, String> colours = Map.of("Common", "#FFFFFF", "UNCOMMON", "#55FF55", "rare", "#5555FF",
                "epic", "#AA00AA", "legendary", "#FFAA00");
        for (Map.Entry<String, String> rarity : colours.entrySet()) {
            assertEquals(1, server.run("rarity " + rarity.getKey()));
            // Without a custom name, the item id becomes the text. Each later run restyles that
            // same part rather than nesting it, so only the newest colour shows.
            assertEquals("\"stick\"{" + rarity.getValue() + " noitalic} null null", name());
        }
        server.run("rename &aA");
        server.run("rarity epic");
        // The rarity colour goes on the outer part, so the inner A keeps its own &a colour
        // #55FF55.
        assertEquals("\"\"{#AA00AA noitalic}[\"A\"{#55FF55}] null null", name());
        // Index 6, because the five rarity runs and the rename each sent one message before this
        // one.
        assertEquals("\"Set rarity color to epic\"", server.messages.get(6));
    }

    @Test
    void resetrarityRemovesTheCustomName() throws Exception {
        server.run("rarity rare");
        assertEquals(1, server.run("resetrarity"));
        assertEquals("null null null", name());
    }

    @Test
    void unknownRarityFailsAndKeepsTheName() throws Exception {
        server.run("rename A");
        assertEquals(0, server.run("rarity mythic"));
        assertEquals("failure: \"Invalid rarity.\"", server.messages.get(1));
        assertEquals("\"\"{noitalic}[\"A\"] null null", name());
    }
}
