/*
 * Runs on the server for each client-to-server auction packet. Search and paging packets rebuild
 * the player's auction menu through AuctionUtils. An action packet either returns a lot to its own
 * seller or sells it to the clicking player. An item-name reply is handed to the pending command
 * transaction. Menu-dependent paths read the page and filters from the player's open AuctionMenu.
 * Both lot outcomes remove the lot and deliver the item through isFullInventory, which runs before
 * any money moves.
 */
package ru.welmevel.komaruauctions.core.network;

import java.text.NumberFormat;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;

import ru.welmevel.komaruauctions.KomaruAuctions;
import ru.welmevel.komaruauctions.core.gui.AuctionMenu;
import ru.welmevel.komaruauctions.core.network.messages.AuctionActionPacket;
import ru.welmevel.komaruauctions.core.network.messages.ButtonClickMessage;
import ru.welmevel.komaruauctions.core.network.messages.C2S_RespondItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.SearchMessage;
import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;
import ru.welmevel.komaruauctions.server.registries.CommandRegistry;
import ru.welmevel.komaruauctions.server.util.AuctionUtils;
import ru.welmevel.komaruauctions.server.util.ItemDeserializer;
import ru.welmevel.komarueconomy.config.Config;
import ru.welmevel.komarueconomy.core.EconomyManager;

public class ServerPacketHandler {

    /**
     * A new search always starts at page 0, with the query and seller filter taken from the
     * packet.
     */
    public static void handleSearchMessage(SearchMessage msg, ServerPlayer player) {
        AuctionUtils.openAuctionMenuForPlayer(player, 0, msg.getQuery(), msg.getSellerFilter());
    }

    public static void handleButtonClickMessage(ButtonClickMessage msg, ServerPlayer player) {
        // Clicks are ignored unless the open container is an AuctionMenu, since paging needs its
        // currentPage and totalPages.
        if (!(player.f_36096_ instanceof AuctionMenu menu)) return;
        switch (msg.getAction()) {
            case "back" -> {
                // Going back only happens when the menu is past the first page. Query and filter
                // come from the packet, not from the menu.
                if (menu.currentPage > 0) AuctionUtils.openAuctionMenuForPlayer(player, menu.currentPage - 1, msg.getQuery(), msg.getSellerFilter());
            }
            case "next" -> {
                // With totalPages 3 the last page index is 2. So next does nothing on page 2 and
                // opens page 2 from page 1.
                if (menu.currentPage < menu.totalPages - 1) AuctionUtils.openAuctionMenuForPlayer(player, menu.currentPage + 1, msg.getQuery(), msg.getSellerFilter());
            }
            // Reopens the same page, rebuilding its contents from the current lot data.
            case "reload" -> AuctionUtils.openAuctionMenuForPlayer(player, menu.currentPage, msg.getQuery(), msg.getSellerFilter());
            case "add" -> {
                // The add action closes the menu and prints chat instructions pointing to /ah sell
                // <price>; it lists nothing itself.
                player.m_6915_();
                player.m_213846_(Component.m_237113_("Как добавить предмет на аукцион?").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.BOLD));
                player.m_213846_(Component.m_237113_("§7§l1. §r§7Возьмите в основную руку предмет, который хотите продать"));
                player.m_213846_(Component.m_237113_("§7§l2. §r§7Используйте команду §l/ah sell <цена>"));
            }
            // Any other action string raises IllegalStateException, so each new button action
            // needs its own case here.
            default -> throw new IllegalStateException("Unexpected value: " + msg.getAction());
        }
    }

    public static void handleAuctionActionPacket(AuctionActionPacket msg, ServerPlayer player) {
        // If no lot has this id, the method returns with no message.
        AuctionItemData auctionItem = AuctionDao.getAuctionItemById(msg.getAuctionItemId());
        if (auctionItem == null) return;
        AuctionMenu currentMenu = null;
        // currentMenu stays null when no AuctionMenu is open, and then no refresh happens at the
        // end.
        if (player.f_36096_ instanceof AuctionMenu menu) currentMenu = menu;

        boolean success = false;
        // The owner check compares the lot's stored seller name with the player's name string. A
        // match gives the lot back free of charge.
        if (auctionItem.getPlayerName().equals(player.m_7755_().getString())) {
            // isFullInventory returns true and leaves the lot in place when there is no free slot.
            // Otherwise the lot has already been deleted and the item given.
            if (isFullInventory(msg.getAuctionItemId(), player, auctionItem)) return;
            player.m_213846_(KomaruAuctions.prefix.m_6881_().m_7220_(Component.m_237113_("Вы успешно забрали свой лот!").m_130940_(ChatFormatting.GREEN)));
            success = true;
        } else if (EconomyManager.getBalance(player.m_7755_().getString()) >= auctionItem.getPrice()) {
            // The lot is removed and delivered before balances change, so a full inventory stops
            // the purchase with no money moved.
            if (isFullInventory(msg.getAuctionItemId(), player, auctionItem)) return;
            EconomyManager.withdraw(player.m_7755_().getString(), auctionItem.getPrice());
            // The seller receives the full price; this method takes no fee.
            EconomyManager.deposit(auctionItem.getPlayerName(), auctionItem.getPrice());
            player.m_213846_(KomaruAuctions.prefix.m_6881_().m_7220_(Component.m_237113_(String.format("Вы приобрели предмет у %s за %s%s!", auctionItem.getPlayerName(), Config.getCurrencySymbol(), NumberFormat.getInstance().format(auctionItem.getPrice()))).m_130940_(ChatFormatting.GREEN)));
            // The seller is told only if a player with exactly that name is online.
            Optional<ServerPlayer> seller = player.m_20194_().m_6846_().m_11314_().stream().filter(p -> p.m_7755_().getString().equals(auctionItem.getPlayerName())).findFirst();
            seller.ifPresent(s -> s.m_213846_(KomaruAuctions.prefix.m_6881_().m_7220_(Component.m_237113_(String.format("%s приобрёл у вас предмет за %s%s!", player.m_7755_().getString(), Config.getCurrencySymbol(), NumberFormat.getInstance().format(auctionItem.getPrice()))).m_130940_(ChatFormatting.YELLOW))));
            success = true;
        } else {
            player.m_213846_(KomaruAuctions.prefix.m_6881_().m_7220_(Component.m_237113_("На вашем счёте недостаточно средств!").m_130940_(ChatFormatting.RED)));
            // Lacking funds also closes the menu, so no refresh follows.
            player.m_6915_();
        }

        if (success && currentMenu != null) {
            // On success the menu is rebuilt at the same page with the menu's own search and
            // seller filter, so the taken lot disappears from view.
            AuctionUtils.openAuctionMenuForPlayer(player, currentMenu.currentPage, currentMenu.searchQuery, currentMenu.sellerFilter);
        }
    }

    /**
     * Обрабатывает ответный пакет с именем предмета. Выполняется на СЕРВЕРЕ.
     */
    public static void handleRespondItemNamePacket(C2S_RespondItemNamePacket msg, ServerPlayer player) {
        // The transaction id pairs this reply with the earlier request, and both names are passed
        // through unchanged.
        CommandRegistry.TransactionManager.completeTransaction(
                player,
                msg.getTransactionId(),
                msg.getOriginalName(),
                msg.getCustomName()
        );
    }

    /**
     * Возвращает true, если инвентарь полон; иначе снимает лот с аукциона и выдаёт предмет игроку.
     */
    private static boolean isFullInventory(int auctionItemId, ServerPlayer player, AuctionItemData auctionItem) {
        // A result of -1 from the free-slot lookup is treated as a full inventory.
        if (player.m_150109_().m_36062_() == -1) {
            player.m_213846_(KomaruAuctions.prefix.m_6881_().m_130946_("Ваш инвентарь полон! Освободите место.").m_130940_(ChatFormatting.RED));
            player.m_5496_(SoundEvents.f_12507_, 1.0F, 1.0F);
            return true;
        }
        // Apart from the check, this is where the lot leaves the auction for both callers. The
        // database row is deleted first, and then the deserialized item is added to the player's
        // inventory.
        AuctionDao.deleteAuctionItem(auctionItemId);
        player.m_36356_(ItemDeserializer.deserialize(auctionItem.getSerializedItem()));
        return false;
    }
}
