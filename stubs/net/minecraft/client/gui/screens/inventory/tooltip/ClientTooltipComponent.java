// Stand-in for Minecraft's tooltip line (host stand-in, see README).
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;

public interface ClientTooltipComponent {
    static ClientTooltipComponent m_169948_(FormattedCharSequence text) { return font -> font.m_92895_(text.text()); }

    int m_142069_(Font font);

    default int m_142103_() { return 10; }
}
