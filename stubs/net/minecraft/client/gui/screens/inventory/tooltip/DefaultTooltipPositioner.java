// Stand-in for Minecraft's default tooltip placement (host stand-in, see README): right of and above the mouse, kept on screen.
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public class DefaultTooltipPositioner implements ClientTooltipPositioner {
    public static final ClientTooltipPositioner f_262752_ = new DefaultTooltipPositioner();

    @Override
    public Vector2ic m_262814_(int screenWidth, int screenHeight, int x, int y, int width, int height) {
        Vector2i position = new Vector2i(x + 12, y - 12);
        // Minecraft flips to x - 12 - width.
        if (position.x + width > screenWidth) position.x = Math.max(x - 24 - width, 4);
        if (position.y + height + 3 > screenHeight) position.y = screenHeight - height - 3;
        return position;
    }
}
