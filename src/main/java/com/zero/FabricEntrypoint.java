/*
 * Initializes the mod under Fabric by logging a startup line and subscribing to command
 * registration, where five handlers each add their commands to the same dispatcher.
 */
package com.zero;

import com.zero.itemrenamer.ItemCloneHandler;
import com.zero.itemrenamer.ItemGlowHandler;
import com.zero.itemrenamer.ItemLoreHandler;
import com.zero.itemrenamer.ItemRarityHandler;
import com.zero.itemrenamer.ItemRenamer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FabricEntrypoint implements ModInitializer {
    /**
     * Also used as the logger name, so this mod's log output is tagged with this identifier.
     */
    public static final String MOD_ID = "itemrenamer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("ItemRenamer Fabric Entrypoint Initialized!");
        
        // Commands are attached inside the event callback, which supplies the dispatcher, instead
        // of directly at startup.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ItemRenamer.CommandHandler.register(dispatcher);
            ItemGlowHandler.register(dispatcher);
            ItemLoreHandler.register(dispatcher);
            ItemRarityHandler.register(dispatcher);
            ItemCloneHandler.register(dispatcher);
        });
    }
}
