// Stand-in for Minecraft's text style (host stand-in, see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Object color, Boolean bold, Boolean strikethrough) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_131148_(TextColor color) { return new Style(color, bold, strikethrough); }
    /**
     * This stub keeps the format object itself as the colour, where Minecraft converts it to a
     * TextColor.
     */
    public Style m_131140_(ChatFormatting color) { return new Style(color, bold, strikethrough); }
    public Style m_131155_(Boolean bold) { return new Style(color, bold, strikethrough); }
    public Style m_178522_(Boolean strikethrough) { return new Style(color, bold, strikethrough); }
}
