/*
 * Clickable area that draws nothing: the text, texture and widget render hooks are all emptied. It
 * still takes mouse input, shows its tooltip and plays a fixed sound on press. The Space key does
 * not activate it. The nested Builder collects the press handler, position, size and tooltip, then
 * passes them to the constructor.
 */
package ru.welmevel.komaruauctions.core.base;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class TransparentButton extends Button {

    public TransparentButton(int x, int y, int width, int height, OnPress onPress, Tooltip tooltip) {
        // The label is an empty component because no text is ever drawn.
        super(x, y, width, height, Component.m_237119_(), onPress, f_252438_);
        // The tooltip can be null when the builder never set one.
        m_257544_(tooltip);
    }

    @Override
    public void m_280139_(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int i) {
        // Не отображаем текст
    }

    @Override
    public void m_280322_(@NotNull GuiGraphics p_283117_, @NotNull ResourceLocation p_299282_, int p_298143_, int p_297772_, int p_299501_, int p_297471_, int p_297760_, int p_299885_, int p_297676_, int p_296779_, int p_297488_) {
        // Не отображаем текстуру
    }

    @Override
    public void m_87963_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Не отображаем виджет
    }

    @Override
    public void m_7435_(SoundManager soundManager) {
        // Replaces the default press sound with one fixed UI sound.
        soundManager.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12632_, 1.0F));
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Игнорируем нажатие пробела
        if (keyCode == GLFW.GLFW_KEY_SPACE) {
            return false; // Пробел не активирует кнопку
        }
        // Any key other than Space goes through the normal button key handling.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @OnlyIn(Dist.CLIENT)
    public static TransparentButton.Builder builder(Button.OnPress onPress) {
        return new TransparentButton.Builder(onPress);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Builder {
        private OnPress onPress;
        @Nullable
        private Tooltip tooltip;
        private int x;
        private int y;
        private int width;
        private int height;

        /**
         * Width and height default to 150×20, and x and y stay 0 unless pos is called.
         */
        public Builder(Button.OnPress onPress) {
            this.onPress = onPress;
            this.width = 150;
            this.height = 20;
        }

        public TransparentButton.Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public TransparentButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public TransparentButton.Builder tooltip(@Nullable Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /**
         * Reads the fields at call time, so each build creates a new button with the builder's
         * current values.
         */
        public TransparentButton build() {
            return new TransparentButton(this.x, this.y, this.width, this.height, this.onPress, this.tooltip);
        }
    }
}
