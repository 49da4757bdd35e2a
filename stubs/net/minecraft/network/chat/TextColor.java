// Stand-in for Minecraft's text colour (host stand-in, see README).
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    public static TextColor m_131266_(int rgb) { return new TextColor(rgb); }
}
