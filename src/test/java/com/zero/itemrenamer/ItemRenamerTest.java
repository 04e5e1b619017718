package com.zero.itemrenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemRenamerTest {
    private final TestServer server = new TestServer(TestServer.item("stick"), ItemStack.EMPTY);

    private String rename(String text) throws Exception {
        server.run("rename " + text);
        return server.player.getMainHandItem().get(DataComponents.CUSTOM_NAME).toString();
    }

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
