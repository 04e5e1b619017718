// Stand-in for Minecraft's ServerPlayer: a player with an item in each hand.
package net.minecraft.server.level;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    /**
     * Unlike Minecraft's, this constructor takes just the two held stacks, not a server or level.
     */
    public ServerPlayer(ItemStack mainHand, ItemStack offHand) {
        hands.put(InteractionHand.MAIN_HAND, mainHand);
        hands.put(InteractionHand.OFF_HAND, offHand);
    }

    public ItemStack getMainHandItem() {
        return hands.get(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return hands.get(InteractionHand.OFF_HAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
