// Stand-in for Minecraft's MutableComponent: a text part with its style and the parts appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        return setStyle(change.apply(style));
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text).setStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** The text in quotes, then its style, then the appended parts: "Hi"{#FF5555 bold}[...]. */
    @Override
    public String toString() {
        return '"' + text + '"' + style + (siblings.isEmpty() ? "" : siblings.toString());
    }
}
