/*
 * Runs /glow twice on a stick to see the glint override become true and then false. It then runs
 * /glow once with an empty main hand, checking the results and all three messages in order.
 */
package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemGlowHandlerTest {

    @Test
    void glowTogglesTheGlintOverrideAndNeedsAnItem() throws Exception {
        TestServer server = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);
        // The stack is fetched once. Reading it after each run works because glow sets the
        // component on the held stack itself rather than replacing it.
        ItemStack stack = server.player.getMainHandItem();
        assertEquals(1, server.run("glow"));
        assertEquals(true, stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        assertEquals(1, server.run("glow"));
        assertEquals(false, stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));

        server.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertEquals(0, server.run("glow"));
        assertEquals(List.of("\"Glow is now on.\"", "\"Glow is now off.\"",
                "failure: \"You must hold an item to make it glow.\""), server.messages);
    }
}
