package ru.welmevel.komaruauctions.core.gui;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;

import ru.welmevel.komaruauctions.core.base.ContainerMenuBase;
import ru.welmevel.komaruauctions.core.network.NetworkMessages;
import ru.welmevel.komaruauctions.core.network.messages.AuctionActionPacket;
import ru.welmevel.komaruauctions.core.registries.MenuRegistry;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;
import ru.welmevel.komaruauctions.server.util.ItemDeserializer;
import ru.welmevel.komarueconomy.config.Config;

/**
 * Read-only auction grid of 45 slots plus the player inventory; clicks are used to lock a tooltip
 * and to buy or withdraw lots.
 */
public class AuctionMenu extends ContainerMenuBase {

    /**
     * Tooltip lock state: first left click on a lot locks it, a second left click on the same
     * stack acts, a right click unlocks.
     */
    public boolean isTooltipLocked = false;
    public ItemStack lockedTooltipItem = ItemStack.f_41583_;
    public int currentPage;
    public int totalPages;
    public final String searchQuery;
    public final String sellerFilter;
    /**
     * data holds, in order: search query, seller filter, page, total pages, item count, then one
     * item tag per lot; reading order must match the writer.
     */
    public AuctionMenu(int id, Inventory playerInventory, FriendlyByteBuf data) {
        super(MenuRegistry.AUCTION_MENU.get(), id);

        // Инициализация контейнера аукциона с переопределением методов canPlaceItem и canTakeItem
        SimpleContainer auctionContainer = new SimpleContainer(45) { // 5 рядов * 9 слотов = 45 слотов
            @Override
            public boolean m_7013_(int index, @NotNull ItemStack stack) {
                // Together with AuctionSlot this blocks both placing into and taking from the
                // grid, including automated transfer.
                return false; // Запрещаем размещение предметов в контейнере аукциона
            }

            @Override
            public boolean m_271862_(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
                return false; // Запрещаем извлечение предметов из контейнера
            }
        };

        // Смещение X и Y для центрирования слотов
        int xStart = 8; // Начальная позиция X
        // Slot positions: column c, row r is at x = 8 + 18c, y = 24 + 18r, so slot 44 sits at 152,
        // 96.
        int yStart = 24; // Начальная позиция Y
        int slotSize = 18; // Размер слота

        // Добавляем слоты для аукционного инвентаря
        for (int row = 0; row < 5; row++) { // 5 рядов
            for (int col = 0; col < 9; col++) { // 9 слотов в ряд
                int x = xStart + col * slotSize;
                int y = yStart + row * slotSize;
                // Container index row * 9 + col equals menu slot id, so slots 0..44 of the menu
                // are exactly the auction grid.
                this.m_38897_(new AuctionSlot(auctionContainer, row * 9 + col, x, y));
            }
        }

        // Заполняем слоты аукционными предметами, только если данные для аукционов были переданы
        if (data != null && data.readableBytes() > 0) {
            this.searchQuery = data.m_130277_(); // Читаем searchQuery из пакета
            this.sellerFilter = data.m_130277_(); // Читаем sellerFilter из пакета
            int page = data.readInt(); // Читаем текущую страницу
            int totalPages = data.readInt(); // Читаем общее количество страниц
            int itemCount = data.readInt(); // Читаем количество предметов

            // itemCount above 45 would index past the container; the writer must cap it at one
            // page.
            for (int i = 0; i < itemCount; i++) {
                CompoundTag tag = data.m_130260_(); // CompoundTag с данными предмета
                // A missing tag stops reading, leaving later slots empty; the return skips setting
                // currentPage and totalPages and the player inventory slots below.
                if (tag == null)
                    return;

                // Извлекаем данные лота из тега
                String playerName = tag.m_128461_("playerName");
                double price = tag.m_128459_("price");

                // Десериализуем предмет и применяем данные из NBT
                AuctionItemData itemData = AuctionItemData.fromNbt(tag);
                ItemStack itemStack = ItemDeserializer.deserialize(itemData.getSerializedItem());

                // Lore is replaced, not appended, so any lore the item had is lost in this display
                // copy.
                CompoundTag displayTag = itemStack.m_41698_("display");
                ListTag lore = new ListTag(); // Создание нового списка Lore

                // Добавление пустой строки
                lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("          ").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY).m_131155_(false).m_178522_(true)))));

                // Добавление продавца
                lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Продавец: ").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY).m_131155_(false))
                        .m_7220_(Component.m_237113_(playerName).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GREEN).m_131155_(false))))));

                // Добавление цены
                lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Цена: ").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY).m_131155_(false))
                        .m_7220_(Component.m_237113_(price + Config.getCurrencySymbol()).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GREEN).m_131155_(false))))));

                // Получение игрока, открывшего аукцион
                Player player = playerInventory.f_35978_;

                // Проверяем, совпадает ли имя игрока с именем продавца предмета
                if (playerName.equals(player.m_7755_().getString())) {
                    // Сообщение для игрока, который открыл аукцион
                    lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Это ваш лот.").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GREEN).m_131155_(true)))));
                    // Сообщение для левой кнопки мыши
                    lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Нажмите ЛКМ, чтобы снять предмет с продажи!").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN).m_131155_(false)))));
                } else {
                    // Информация о покупке для других игроков
                    lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Нажмите ЛКМ, чтобы купить предмет!").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN).m_131155_(false)))));
                }

                // Добавление пустой строки в конце
                lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("          ").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY).m_131155_(false).m_178522_(true)))));
                // Устанавливаем обновленный Lore
                displayTag.m_128365_("Lore", lore);

                // Записываем данные лота в основной тег
                CompoundTag itemTag = itemStack.m_41784_();
                // Lot fields are copied onto the stack tag so a click can later recover the lot id
                // from the slot item.
                itemTag.m_128405_("id", tag.m_128451_("id"));
                itemTag.m_128359_("playerName", tag.m_128461_("playerName"));
                itemTag.m_128359_("playerUUID", tag.m_128461_("playerUUID"));
                itemTag.m_128347_("price", tag.m_128459_("price"));
                itemTag.m_128379_("isPriority", tag.m_128471_("isPriority"));
                itemTag.m_128356_("createdAt", tag.m_128454_("createdAt"));
                // Применяем обновленный CompoundTag `itemTag` к `itemStack`
                itemStack.m_41751_(itemTag);
                // Помещаем предмет в контейнер аукциона
                auctionContainer.m_6836_(i, itemStack);
            }
            this.currentPage = page;
            this.totalPages = totalPages;
        }
        else{
            this.searchQuery = "";
            this.sellerFilter = "";
            this.currentPage = 0;
            this.totalPages = 0;
        }
        // Настройка инвентаря игрока
        this.playerInventory = new InvWrapper(playerInventory);

        // Смещение для инвентаря игрока
        int playerInvXStart = 8; // Начальная позиция X для инвентаря игрока
        // 136 leaves room below the 5 grid rows, which end at y = 114.
        int playerInvYStart = 136; // Начальная позиция Y для инвентаря игрока
        layoutPlayerInventorySlots(playerInvXStart, playerInvYStart);
    }
    @Override
    public int getInventorySize() {
        return 5;
    }

    @Override
    public void m_150399_(int slotId, int button, @NotNull ClickType clickType, @NotNull Player player) {
        // Проверяем тип клика
        if (clickType != ClickType.PICKUP)
            return;

        // Проверяем слот
        if (slotId < 0 || slotId > 44 || slotId >= this.f_38839_.size())
            return;

        // Получаем слот из текущего GUI
        Slot slot = this.f_38839_.get(slotId);

        // Проверяем, не пустой ли слот
        if (!slot.m_6657_())
            return;

        switch (button) {
            case 0:
                // Левый клик
                if (isTooltipLocked && slot.m_7993_() == lockedTooltipItem) {
                    // Покупка предмета или снятие с аукциона
                    CompoundTag tag = lockedTooltipItem.m_41783_(); // Получаем текущий CompoundTag для проверки
                    if (tag == null)
                        return;
                    int id = tag.m_128451_("id");
                    // The packet is sent only from the client side; the server side of the same
                    // click just plays sound.
                    if(player.m_20193_().m_5776_())
                        NetworkMessages.CHANNEL.sendToServer(new AuctionActionPacket(id));
                    // Picks one of two sounds at random for variety; a new Random per click is
                    // enough here.
                    Random random = new Random();
                    player.m_216990_(random.nextInt(2) == 1 ? SoundEvents.f_12509_ : SoundEvents.f_12504_);
                } else {
                    // Блокируем тултип
                    isTooltipLocked = true;
                    // Left click on a different lot while locked moves the lock to it instead of
                    // acting.
                    lockedTooltipItem = slot.m_7993_();
                    player.m_216990_(SoundEvents.f_12632_);
                }
                break;
            case 1:
                // Правый клик: разблокировать тултип
                if (isTooltipLocked) {
                    isTooltipLocked = false;
                    lockedTooltipItem = ItemStack.f_41583_;
                    player.m_216990_(SoundEvents.f_12507_);
                }
                break;
            // Any other mouse button falls back to default behaviour, which the blocked slots
            // still restrict.
            default:
                super.m_150399_(slotId, button, clickType, player);
                break;
        }
    }

    /**
     * Shift-click transfer always yields nothing, so no stack moves between grid and inventory.
     */
    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull Player player, int index) {
        // Запрещаем перемещение предметов через Shift+клик
        return ItemStack.f_41583_;
    }

    // Кастомный слот для аукциона, запрещающий вставку и извлечение предметов
    private static class AuctionSlot extends Slot {
        public AuctionSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_8010_(@NotNull Player playerIn) {
            // Блокируем извлечение предметов из слота
            return false;
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // Блокируем вставку предметов в слот аукциона
            return false;
        }
    }
}
