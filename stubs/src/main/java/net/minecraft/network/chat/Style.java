// Stand-in for Minecraft's Style: a text colour and formats, each unset (null), on or off.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a colour and five formats. Minecraft's Style also carries click and hover events,
 * insertion text and font.
 */
public record Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    public Style withColor(TextColor color) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withStrikethrough(Boolean strikethrough) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withObfuscated(Boolean obfuscated) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** Empty when nothing is set, else the set values in braces: {#AA00AA bold noitalic}. */
    @Override
    public String toString() {
        List<String> set = new ArrayList<>();
        if (color != null) set.add(color.toString());
        String[] names = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
        Boolean[] values = {bold, italic, underlined, strikethrough, obfuscated};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) set.add((values[i] ? "" : "no") + names[i]);
        }
        return set.isEmpty() ? "" : "{" + String.join(" ", set) + "}";
    }
}
