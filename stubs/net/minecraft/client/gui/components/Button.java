// Stand-in for Minecraft's button (host stand-in, see README).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    protected static final CreateNarration f_252438_ = message -> message;
    private final OnPress onPress;

    /**
     * The message and narration are dropped, where Minecraft's button keeps the message.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public void onClick() { onPress.onPress(this); }

    /**
     * Draws no label, unlike Minecraft's button.
     */
    public void m_280139_(GuiGraphics graphics, Font font, int color) {}

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Object createNarrationMessage(Object message);
    }
}
