package ru.welmevel.komaruauctions.core.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The auction search box. It draws its own texture and limits the text to what fits inside it.
 */
public class SearchPopup extends EditBox {
    /**
     * Текстура поля поиска.
     */
    private static final ResourceLocation SEARCH_TEXTURE =
            new ResourceLocation("komaruauctions", "textures/gui/search_bar.png");
    /**
     * Ширина текстуры поисковой строки.
     */
    private final int textureWidth = 168;
    /**
     * Высота текстуры поисковой строки.
     */
    private final int textureHeight = 14;
    /**
     * Координата начала текста.
     */
    private final int textStartX = 14;
    /**
     * Координата конца текста.
     */
    private final int textEndX = 165;
    /**
     * Макс. ширина текста.
     */
    private final int maxTextWidth = textEndX - textStartX;
    /**
     * Шрифт текста.
     */
    private final Font font;

    /**
     * Поле поиска аукциона.
     * @param font Шрифт
     * @param x Позиция X
     * @param y Позиция Y
     */
    public SearchPopup(Font font, int x, int y) {
        // The widget size, 168 by 14, matches the texture, so clicks line up with what is drawn.
        super(font, x, y, 168, 14, Component.m_237119_());
        this.font = font;
    }

    /**
     * Отрисовка поля поиска.
     * @param graphics Графика.
     * @param mouseX Позиция мыши X.
     * @param mouseY Позиция мыши Y.
     * @param partialTick Частичный тик
     */
    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, SEARCH_TEXTURE);
        graphics.m_280163_(SEARCH_TEXTURE, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight);
        int textX = this.m_252754_() + textStartX;
        // This centres the 8-pixel text line vertically. At height 14 the offset is (14-8)/2 = 3.
        int textY = this.m_252907_() + (this.f_93619_ - 8) / 2;
        // Only 151 pixels of text are shown (165-14). Longer text is cut to what fits in that
        // width.
        String visibleText = font.m_92834_(this.m_94155_(), maxTextWidth);
        graphics.m_280056_(font, visibleText, textX, textY, 0x4d1817, false);
    }
    /**
     * Обработка ввода сим.
     * @param codePoint Кодем. сим.
     * @param modifiers Мод. ввода
     * @return true/false
     */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // A character is refused when the text plus that character would be wider than 151 pixels.
        // Returning false lets the caller try other handlers.
        if (font.m_92895_(this.m_94155_() + codePoint) > maxTextWidth) {
            return false;
        }
        return super.m_5534_(codePoint, modifiers);
    }
    /**
     * Обработка нажатия клавиш.
     * @param keyCode Код клавиши
     * @param scanCode Скан-код
     * @param modifiers Модификаторы
     * @return true/false
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            // Key actions such as paste can make the text too wide, so it is trimmed back to 151
            // pixels afterwards.
            if (font.m_92895_(this.m_94155_()) > maxTextWidth) {
                this.m_94144_(font.m_92834_(this.m_94155_(), maxTextWidth));
            }
            return true;
        }
        return false;
    }
}
