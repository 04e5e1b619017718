// Stand-in server start: loads the mod as Fabric Loader would, then runs the commands typed on
// standard input as one player and prints what they sent and what the player holds.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class Main {
    /** Arguments: the main-hand and off-hand items, each ID[:COUNT[:DAMAGE]], or - for an empty hand. */
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only "main" entrypoints written as class names are run; Fabric Loader also accepts
        // objects with an adapter and a value, and runs "server" entrypoints too.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The build context here is an empty anonymous one, unlike the game's, which carries the
        // registries.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {}, Commands.CommandSelection.DEDICATED);

        ServerPlayer player = new ServerPlayer(parseStack(args, 0), parseStack(args, 1));
        CommandSourceStack source = new CommandSourceStack(player, (message, success) ->
                System.out.println((success ? "[success] " : "[failure] ") + message));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
            } catch (CommandSyntaxException e) {
                System.out.println("[error] " + e.getMessage());
            }
            System.out.println("main hand: " + describe(player.getMainHandItem()));
            System.out.println("off hand: " + describe(player.getOffhandItem()));
        }
    }

    private static ItemStack parseStack(String[] args, int index) {
        if (index >= args.length || args[index].equals("-")) return ItemStack.EMPTY;
        String[] parts = args[index].split(":");
        ItemStack stack = new ItemStack(new Item(parts[0], parts.length > 2), parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
        if (parts.length > 2) stack.setDamageValue(Integer.parseInt(parts[2]));
        return stack;
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) return "empty";
        ItemLore lore = stack.get(DataComponents.LORE);
        return stack.getItem().id() + " x" + stack.getCount() + ", damage " + stack.getDamageValue()
                + "\n  name: " + stack.get(DataComponents.CUSTOM_NAME)
                + "\n  lore: " + (lore == null ? null : lore.lines())
                + "\n  glint: " + stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
    }
}
