// Stand-in for Minecraft's widget (host stand-in, see README).
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractWidget {
    private final int x;
    private final int y;
    protected final int width;
    protected final int f_93619_;
    protected boolean visible = true;
    private boolean focused;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.f_93619_ = height;
    }

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    public boolean m_93696_() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    private boolean isOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + f_93619_;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        m_87963_(graphics, mouseX, mouseY, partialTick);
        if (tooltip != null && isOver(mouseX, mouseY)) graphics.tooltip(List.of(tooltip.message()), mouseX, mouseY);
    }

    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /**
     * Draws nothing in this stub, where Minecraft's widget blits the texture.
     */
    public void m_280322_(GuiGraphics graphics, ResourceLocation texture, int x, int y, int u, int v, int vDiff, int width, int height, int textureWidth, int textureHeight) {}

    /**
     * Plays no sound in this stub, where Minecraft's widget plays the button click.
     */
    public void m_7435_(SoundManager soundManager) {}

    public void onClick() {}

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !isOver(mouseX, mouseY)) return false;
        m_7435_(Minecraft.m_91087_().soundManager);
        onClick();
        return true;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean m_5534_(char codePoint, int modifiers) { return false; }
}
