// Stand-in for Minecraft's font (host stand-in, see README): 6 px a character.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return 6 * text.length(); }

    public String m_92834_(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }
}
