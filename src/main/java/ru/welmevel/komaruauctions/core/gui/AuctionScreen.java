/*
 * Client-side container screen for the auction menu. It draws the menu's background texture and a
 * row of five transparent buttons, each of which sends a ButtonClickMessage carrying its id plus
 * the current search query and seller filter. A SearchPopup edits currentSearchQuery and stamps
 * lastSearchTime. The render method then sends a SearchMessage once SEARCH_DELAY_MS has passed and
 * the query differs from lastSentQuery. When f_97732_ has isTooltipLocked set and a slot holds its
 * lockedTooltipItem, the slot shows a confirm icon instead of the item, and a panel of confirm and
 * decline hints is drawn under the hovered item's tooltip.
 */
package ru.welmevel.komaruauctions.core.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderTooltipEvent;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2ic;

import ru.welmevel.komaruauctions.core.base.TransparentButton;
import ru.welmevel.komaruauctions.core.network.NetworkMessages;
import ru.welmevel.komaruauctions.core.network.messages.ButtonClickMessage;
import ru.welmevel.komaruauctions.core.network.messages.SearchMessage;

public class AuctionScreen extends AbstractContainerScreen<AuctionMenu> {

    /**
     * Текстура GUI аукциона.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("komaruauctions", "textures/gui/auction_menu.png");

    /**
     * Поле поиска.
     */
    private SearchPopup searchField;
    /**
     * Флаг активности поиска.
     */
    private boolean isSearchActive = false;
    /**
     * Время последнего нажатия кнопки перезагрузки (мс).
     */
    private long lastReloadTime = 0;
    /**
     * Строка текущего запроса поиска.
     */
    private String currentSearchQuery;
    /**
     * Фильтр по продавцу для поиска.
     */
    private String currentSellerFilter;
    /**
     * Время последнего изменения поиска (мс).
     */
    private long lastSearchTime = 0;
    /**
     * Последний отправленный запрос поиска.
     */
    private String lastSentQuery;
    /**
     * Константа: задержка перед отправкой поиска (мс).
     */
    private static final int SEARCH_DELAY_MS = 1240;
    /**
     * Экран аукциона.
     * @param menu Меню аукциона
     * @param playerInventory Инвентарь игрока
     * @param title Заголовок экрана
     */
    public AuctionScreen(AuctionMenu menu, Inventory playerInventory, Component title) {
        // The sizes 175 by 218 are what m_7856_ subtracts from the screen size to centre the
        // layout, so the button offsets below assume exactly these values.
        super(menu, playerInventory, title);
        this.f_97726_ = 175;
        this.f_97727_ = 218;
        // Query and filter are restored from the menu and must be non-null, because m_7856_ calls
        // isEmpty on both.
        this.currentSearchQuery = menu.searchQuery;
        this.currentSellerFilter = menu.sellerFilter;
        // Starting lastSentQuery equal to the restored query keeps the render loop from resending
        // it, since that loop only sends when the two strings differ.
        this.lastSentQuery = menu.searchQuery;
    }
    /**
     * Инициализация виджетов и поиска.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Integer centring, for example a width of 400 gives (400 - 175) / 2 = 112, so the back
        // button sits at x = 123.
        int centerX = (this.f_96543_ - f_97726_) / 2;
        int centerY = (this.f_96544_ - f_97727_) / 2;
        // Кн. "Назад"
        this.m_142416_(TransparentButton.builder(button -> handleButtonPress("back"))
                .tooltip(Tooltip.m_257550_(Component.m_237113_("Предыдущая страница")))
                .pos(centerX + 11, centerY + 117)
                .size(46, 16)
                .build());
        // Кн. "Поиск"
        this.m_142416_(TransparentButton.builder(button -> toggleSearch())
                .tooltip(Tooltip.m_257550_(Component.m_237113_("Поиск предметов")))
                .pos(centerX + 61, centerY + 117)
                .size(16, 16)
                .build());
        // Кн. "Добавление"
        this.m_142416_(TransparentButton.builder(button -> handleButtonPress("add"))
                .tooltip(Tooltip.m_257550_(Component.m_237113_("Добавить")))
                .pos(centerX + 80, centerY + 117)
                .size(16, 16)
                .build());
        // Кн. "Перезагрузка"
        this.m_142416_(TransparentButton.builder(button -> handleReloadButtonPress())
                .tooltip(Tooltip.m_257550_(Component.m_237113_("Перезагрузить")))
                .pos(centerX + 99, centerY + 117)
                .size(16, 16)
                .build());
        // Кн. "Вперед"
        this.m_142416_(TransparentButton.builder(button -> handleButtonPress("next"))
                .tooltip(Tooltip.m_257550_(Component.m_237113_("Следующая страница")))
                .pos(centerX + 119, centerY + 117)
                .size(46, 16)
                .build());
        // The field sits 17 pixels above the panel's top edge, outside the background texture, and
        // is only drawn while search is active.
        this.searchField = new SearchPopup(f_96547_, centerX + 4, centerY - 17);
        this.searchField.m_94144_(this.currentSearchQuery);
        this.searchField.m_94194_(this.isSearchActive);
        // Every edit goes through onSearchChanged, which restarts the delay before the query is
        // sent.
        this.searchField.m_94151_(this::onSearchChanged);
        this.m_7787_(searchField);
        // A menu opened with a non-empty query or seller filter starts with search shown. This
        // check runs after the m_94194_ call above, so it overrides that call's value.
        if (!this.currentSearchQuery.isEmpty() || !this.currentSellerFilter.isEmpty()) {
            this.isSearchActive = true;
            this.searchField.m_94194_(true);
        }
    }
    /**
     * Обработчик нажатия на кнопку "Перезагрузить" (с ограничением времени).
     */
    private void handleReloadButtonPress() {
        long currentTime = System.currentTimeMillis();
        // The first press always passes because lastReloadTime starts at 0. After a press at t =
        // 5000, a press at 5600 is dropped and one at 6000 is sent.
        if (currentTime - lastReloadTime >= 1000) { // 1 секунда
            lastReloadTime = currentTime;
            handleButtonPress("reload");
        }
    }
    /**
     * Отправка нажатия кнопки на сервер.
     * @param buttonId ID кнопки
     */
    public void handleButtonPress(String buttonId) {
        // The query and filter are sent with every button id, so paging and adding act with the
        // search state the user currently sees.
        NetworkMessages.CHANNEL.sendToServer(
                new ButtonClickMessage(buttonId, currentSearchQuery, currentSellerFilter)
        );
    }
    /**
     * Переключение отображения поиска.
     */
    private void toggleSearch() {
        this.isSearchActive = !this.isSearchActive;
        this.searchField.m_94194_(this.isSearchActive);

        // Opening hands the field to m_7522_ so it takes keystrokes; closing passes null instead.
        if (this.isSearchActive) {
            this.m_7522_(this.searchField);
        } else {
            // Closing clears the query but sends no SearchMessage, because the render loop only
            // sends while search is active. The empty query reaches the server with the next
            // button press or when search is reopened.
            onSearchChanged("");
            searchField.m_94144_("");
            this.m_7522_(null);
        }
    }
    /**
     * Обработчик изменения текста поиска.
     * @param query Новый запрос
     */
    private void onSearchChanged(String query) {
        // Only the text and time are stored here; sending is left to m_88315_, so fast typing
        // produces one message rather than one per key.
        this.currentSearchQuery = query;
        lastSearchTime = System.currentTimeMillis();
    }
    /**
     * Отрисовка фона экрана.
     * @param guiGraphics Графика
     * @param partialTicks Частичный тик
     * @param mouseX Позиция мыши X
     * @param mouseY Позиция мыши Y
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // The whole texture region of f_97726_ by f_97727_ is drawn from its top-left corner at
        // f_97735_, f_97736_.
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    /**
     * Отрисовка экрана.
     * @param guiGraphics Графика
     * @param mouseX Позиция мыши X
     * @param mouseY Позиция мыши Y
     * @param partialTicks Частичный тик
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        if (isSearchActive) {
            long currentTime = System.currentTimeMillis();
            // The check is strict and runs once per frame. Text last changed at t = 10000 is sent
            // on the first frame after 11240 and then recorded in lastSentQuery, so it is not sent
            // again until the text changes.
            if (currentTime - lastSearchTime > SEARCH_DELAY_MS && !Objects.equals(currentSearchQuery, lastSentQuery)) {
                NetworkMessages.CHANNEL.sendToServer(
                        new SearchMessage(currentSearchQuery, currentSellerFilter)
                );
                lastSentQuery = currentSearchQuery;
            }
        }

        // Order sets layering: m_280273_ first, then the base screen, then the search field on
        // top, and the tooltip pass last so it covers everything.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        if (this.isSearchActive) {
            searchField.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }

        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
    /**
     * Обработчик нажатия клавиши.
     * @param keyCode code клавиши
     * @param scanCode scan code клавиши
     * @param modifiers Мод. клавиши
     * @return true/false
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A focused search field gets the key first; keys it does not handle fall through to the
        // checks below.
        if (isSearchActive && searchField.m_93696_()) {
            if (searchField.m_7933_(keyCode, scanCode, modifiers)) {
                return true;
            }
        }
        // Without f_96541_ there is no key mapping to compare against, so the key is reported
        // unhandled.
        if (this.f_96541_ == null) {
            return false;
        }
        // A key matching the f_92092_ binding is consumed here so the base screen never acts on
        // it.
        if (keyCode == this.f_96541_.f_91066_.f_92092_.getKey().m_84873_()) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
    /**
     * Обработчик ввода символа.
     * @param codePoint Символ
     * @param modifiers Мод.
     * @return true/false
     */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (isSearchActive && searchField.m_93696_()) {
            // A character the field rejects, for example one that would make the text wider than
            // the bar, is offered to the base screen instead.
            return searchField.m_5534_(codePoint, modifiers) || super.m_5534_(codePoint, modifiers);
        }
        return super.m_5534_(codePoint, modifiers);
    }
    /**
     * Отрисовка основных надписей.
     * @param guiGraphics Графика
     * @param mouseX Позиция мыши X
     * @param mouseY Позиция мыши Y
     */
    @Override
    protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Отрисовка слота.
     * @param guiGraphics Графика
     * @param slot Слот
     */
    @Override
    public void m_280092_(@NotNull GuiGraphics guiGraphics, Slot slot) {
        // Slots for which m_6657_ is false draw nothing at all.
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();

            // Only the stack equal to lockedTooltipItem, and only while the lock is set, is
            // replaced by the confirm icon; every other stack renders normally.
            if (this.f_97732_.isTooltipLocked &&
                    stack.equals(this.f_97732_.lockedTooltipItem)) {

                // Текстура для предмета
                ResourceLocation customTexture = new ResourceLocation("komaruauctions", "textures/item/confirm.png");

                RenderSystem.setShaderTexture(0, customTexture);
                // The whole 16 by 16 texture is drawn at the slot's own f_40220_, f_40221_
                // position, the same footprint as an item.
                guiGraphics.m_280163_(customTexture, slot.f_40220_, slot.f_40221_, 0.0F, 0.0F, 16, 16, 16, 16);
            } else {
                super.m_280092_(guiGraphics, slot);
            }
        }
    }

    /**
     * Отрисовка tooltips след.
     * @param pGuiGraphics Графика
     * @param pX Позиция X
     * @param pY Позиция Y
     */
    @Override
    protected void m_280072_(@NotNull GuiGraphics pGuiGraphics, int pX, int pY) {
        // The normal tooltip is drawn first; the hint panel below is computed from that same
        // tooltip so it lines up under it.
        super.m_280072_(pGuiGraphics, pX, pY);

        // The panel only appears while the cursor is over a non-empty slot holding the locked
        // item.
        if (this.f_97732_.isTooltipLocked && f_97734_ != null && f_97734_.m_6657_()) {
            ItemStack stack = f_97734_.m_7993_();

            if (stack.equals(this.f_97732_.lockedTooltipItem)) {

                // The flag is built from the options' f_92125_ value and from m_7500_ on the local
                // player, or false when there is no player.
                TooltipFlag context = new TooltipFlag.Default(Minecraft.m_91087_().f_91066_.f_92125_, Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_7500_());

                List<Component> tooltipLines = stack.m_41651_(Minecraft.m_91087_().f_91074_, context);

                List<ClientTooltipComponent> clientTooltipComponents = tooltipLines.stream()
                        .map(Component::m_7532_)
                        .map(ClientTooltipComponent::m_169948_)
                        .toList();

                // Firing the Forge pre event lets other listeners cancel the panel or move it; its
                // X and Y are used for positioning below.
                RenderTooltipEvent.Pre preEvent = ForgeHooksClient.onRenderTooltipPre(
                        stack, pGuiGraphics, pX, pY, this.f_96543_, this.f_96544_,
                        clientTooltipComponents, this.f_96547_, DefaultTooltipPositioner.f_262752_
                );

                if (preEvent.isCanceled()) return;

                // Width is the widest line, or 0 for no lines; height is the sum of line heights
                // plus 5.
                int tooltipWidth = clientTooltipComponents.stream()
                        .mapToInt(c -> c.m_142069_(this.f_96547_))
                        .max()
                        .orElse(0);

                int tooltipHeight = clientTooltipComponents.stream()
                        .mapToInt(ClientTooltipComponent::m_142103_)
                        .sum() + 5;

                String confirm = "✔ Нажмите ЛКМ, чтобы подтвердить";
                String decline = "❌ Нажмите ПКМ, чтобы отменить";
                // The panel is at least as wide as the longer of the two hint lines, so neither is
                // clipped.
                tooltipWidth = Math.max(tooltipWidth, Math.max(f_96547_.m_92895_(confirm), f_96547_.m_92895_(decline)));
                // Fits two text rows drawn at offsets 2 and 12.
                int customTooltipHeight = 22;

                Vector2ic tooltipPosition = DefaultTooltipPositioner.f_262752_.m_262814_(this.f_96543_, this.f_96544_,
                        preEvent.getX(), preEvent.getY(), tooltipWidth, tooltipHeight);

                int tooltipX = tooltipPosition.x();
                // Shifted down by the tooltip height plus 5 so the panel sits under the tooltip.
                // For example, a positioner y of 40 with a height of 25 puts the panel at 70.
                int tooltipY = tooltipPosition.y() + tooltipHeight + 5;

                // The background is drawn at z 300 with the fill and border colours decoded from
                // hex.
                TooltipRenderUtil.renderTooltipBackground(
                        pGuiGraphics,
                        tooltipX,
                        tooltipY,
                        tooltipWidth,
                        customTooltipHeight,
                        300,  // zLevel
                        Color.decode("#864b38").getRGB(),
                        Color.decode("#5e2f25").darker().getRGB(),
                        Color.decode("#ed2835").brighter().getRGB(),
                        Color.decode("#ed2835").getRGB()
                );

                PoseStack poseStack = pGuiGraphics.m_280168_();
                poseStack.m_85836_();
                // Text is pushed to z 350 so it lands above the z 300 background. The pop below
                // restores the pose for later drawing.
                poseStack.m_252880_(0.0F, 0.0F, 350.0F);

                // Packs RGB into one int: 33, 245 and 22 give 0x21F516.
                int colorGreen = 33 << 16 | 245 << 8 | 22;

                pGuiGraphics.m_280488_(f_96547_, confirm, tooltipX + 1, tooltipY + 2, colorGreen);

                // 237, 40 and 53 pack to 0xED2835, the same colour as the panel border.
                int colorRed = 237 << 16 | 40 << 8 | 53;

                pGuiGraphics.m_280488_(f_96547_, decline, tooltipX + 1, tooltipY + 12, colorRed);

                poseStack.m_85849_();
            }
        }
    }
}
