// Stand-in for Minecraft's GUI drawing (host stand-in, see README): prints what is drawn, in screen coordinates, or nothing.
package net.minecraft.client.gui;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final boolean print;

    public GuiGraphics(boolean print) { this.print = print; }

    /**
     * Nothing is rendered, unlike Minecraft; each call only prints when print is set, with the
     * pose's translation added to x and y.
     */
    private void draw(String what, int x, int y) {
        if (print) Main.print(what + " at " + (x + pose.x()) + "," + (y + pose.y()));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        draw("blit " + texture + " " + width + "x" + height, x, y);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw("blit " + texture + " " + width + "x" + height, x, y);
    }

    public PoseStack m_280168_() { return pose; }

    public int m_280488_(Font font, String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\"", x, y);
        return x + font.m_92895_(text);
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) draw("item " + stack.m_41613_() + " x " + stack.m_41786_().getString(), x, y);
    }

    public void tooltip(List<Component> lines, int x, int y) {
        for (Component line : lines) draw("tooltip \"" + line.getString() + "\"", x, y);
    }
}
