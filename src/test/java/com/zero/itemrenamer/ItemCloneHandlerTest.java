/*
 * Tests /cloneitemmeta, which copies the custom name, lore and glint override from the main-hand
 * stack onto the off-hand one. The first test builds all three with rename, addloreline and glow,
 * and expects the off hand to print the same. The second test checks that an empty hand in either
 * slot fails and leaves the stacks as they were. It also checks that a component the source lacks
 * is removed from the target.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

import org.junit.jupiter.api.Test;

class ItemCloneHandlerTest {

    @Test
    void cloneitemmetaCopiesNameLoreAndGlint() throws Exception {
        TestServer server = new TestServer(TestServer.item("stick"), TestServer.item("apple"));
        server.run("rename &cA");
        server.run("addloreline B");
        server.run("glow");
        assertEquals(1, server.run("cloneitemmeta"));
        assertEquals(TestServer.components(server.player.getMainHandItem()), TestServer.components(server.player.getOffhandItem()));
        // This is the TestServer.components form: a name with italic off around the &c part
        // #FF5555, one lore line B, and the glint override true.
        assertEquals("\"\"{noitalic}[\"A\"{#FF5555}] [\"\"[\"B\"]] true", TestServer.components(server.player.getOffhandItem()));
    }

    @Test
    void missingComponentsAreRemovedAndEmptyHandsChangeNothing() throws Exception {
        ItemStack target = TestServer.item("apple");
        target.set(DataComponents.CUSTOM_NAME, Component.literal("Old"));
        target.set(DataComponents.LORE, new ItemLore(List.of(Component.literal("Old"))));
        target.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        TestServer emptyMain = new TestServer(ItemStack.EMPTY, target);
        assertEquals(0, emptyMain.run("cloneitemmeta"));
        assertEquals(List.of("failure: \"Hold a source item in main hand and a target in off-hand.\""), emptyMain.messages);
        assertEquals("\"Old\" [\"Old\"] true", TestServer.components(target));

        ItemStack source = TestServer.item("stick");
        // The lore is an empty list, not null, so the source prints [] here. Yet the target later
        // prints null, so lore with no lines is removed rather than copied.
        source.set(DataComponents.LORE, ItemLore.EMPTY);
        TestServer emptyOff = new TestServer(source, ItemStack.EMPTY);
        assertEquals(0, emptyOff.run("cloneitemmeta"));
        // The source is unchanged after the failed run.
        assertEquals("null [] null", TestServer.components(source));

        assertEquals(1, new TestServer(source, target).run("cloneitemmeta"));
        assertEquals("null null null", TestServer.components(target));
    }
}
