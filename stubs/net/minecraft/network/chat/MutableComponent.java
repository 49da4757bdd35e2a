// Stand-in for Minecraft's mutable text component (host stand-in, see README).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    final String text;
    final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Only BOLD is treated as a flag here; any other format, even one that is not a colour, is
        // stored as the colour, while Minecraft sets the matching style flag.
        return m_130948_(format == ChatFormatting.BOLD ? style.m_131155_(true) : style.m_131140_(format));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text).m_130948_(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public FormattedCharSequence m_7532_() {
        String string = getString();
        return () -> string;
    }
}
