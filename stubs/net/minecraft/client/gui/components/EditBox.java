// Stand-in for Minecraft's text field (host stand-in, see README): text is typed and erased at its end.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height);
    }

    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }

    public String m_94155_() { return value; }

    public void m_94194_(boolean visible) { this.visible = visible; }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // There is no length cap, unlike Minecraft's box, which stops at its maximum length, 32 by
        // default.
        if (!visible || !m_93696_()) return false;
        m_94144_(value + codePoint);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only backspace, GLFW key 259, edits here; Minecraft's box also handles delete and cursor
        // keys.
        if (!visible || !m_93696_() || keyCode != 259 || value.isEmpty()) return false;
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }
}
