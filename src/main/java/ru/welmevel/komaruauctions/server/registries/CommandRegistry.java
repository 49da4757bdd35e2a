/*
 * Registers the /ah command tree and runs a sale in two steps. sell checks the held stack and the
 * price, records a pending Transaction under a random UUID that keeps a reference to that stack,
 * and asks the client for the item's names. When the client answers, completeTransaction checks
 * the id and the player, stores the lot through AuctionDao, empties the stack and reports the
 * price. Opening the auction goes to AuctionUtils at page 0 with an empty query. Pending sales are
 * kept in a static concurrent map shared by both steps.
 */
package ru.welmevel.komaruauctions.server.registries;

import java.text.NumberFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import ru.welmevel.komaruauctions.KomaruAuctions;
import ru.welmevel.komaruauctions.core.network.NetworkMessages;
import ru.welmevel.komaruauctions.core.network.messages.S2C_RequestItemNamePacket;
import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;
import ru.welmevel.komaruauctions.server.util.AuctionUtils;
import ru.welmevel.komaruauctions.server.util.ItemDeserializer;
import ru.welmevel.komarueconomy.config.Config;

/**
 * /ah opens the auction, /ah <seller> opens that seller's lots, /ah sell <price> sells the item in
 * the main hand.
 */
public class CommandRegistry {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Plain /ah passes an empty seller filter, which FILTER treats as matching every seller.
        dispatcher.register(Commands.m_82127_("ah")
                .executes(ctx -> open(ctx.getSource().m_81375_(), ""))
                .then(Commands.m_82127_("sell")
                        .then(Commands.m_82129_("price", DoubleArgumentType.doubleArg())
                                .executes(ctx -> sell(ctx.getSource().m_81375_(), DoubleArgumentType.getDouble(ctx, "price")))))
                .then(Commands.m_82129_("seller", StringArgumentType.word())
                        .executes(ctx -> open(ctx.getSource().m_81375_(), StringArgumentType.getString(ctx, "seller")))));
    }

    /**
     * Always reports one success to the dispatcher.
     */
    private static int open(ServerPlayer player, String sellerFilter) {
        AuctionUtils.openAuctionMenuForPlayer(player, 0, "", sellerFilter);
        return 1;
    }

    /**
     * The lot is stored only once the client has answered with the item's names, in
     * TransactionManager.completeTransaction.
     */
    private static int sell(ServerPlayer player, double price) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) {
            tell(player, "Возьмите в основную руку предмет, который хотите продать!", ChatFormatting.RED);
            return 0;
        }
        // Zero and negative prices are refused before any transaction starts; /ah sell 0 gets this
        // message.
        if (price <= 0) {
            tell(player, "Цена должна быть больше нуля!", ChatFormatting.RED);
            return 0;
        }
        // The item stays in the hand until the answer arrives, and what gets stored is whatever
        // the stack holds at completion.
        UUID transactionId = TransactionManager.startTransaction(player, stack, price);
        // Goes to this player only and carries just the transaction id, which the reply has to
        // send back.
        NetworkMessages.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new S2C_RequestItemNamePacket(transactionId));
        return 1;
    }

    private static void tell(ServerPlayer player, String message, ChatFormatting color) {
        player.m_213846_(KomaruAuctions.prefix.m_6881_().m_7220_(Component.m_237113_(message).m_130940_(color)));
    }

    /**
     * Sales waiting for the client's item names, by transaction id.
     */
    public static class TransactionManager {
        /**
         * The seller's UUID is kept so that only the same player can complete the sale.
         */
        private record Transaction(UUID playerUUID, ItemStack stack, double price) {
        }

        /**
         * Entries are removed only when a sale completes; a sale that is never answered stays in
         * the map.
         */
        private static final Map<UUID, Transaction> TRANSACTIONS = new ConcurrentHashMap<>();

        static UUID startTransaction(ServerPlayer player, ItemStack stack, double price) {
            UUID transactionId = UUID.randomUUID();
            TRANSACTIONS.put(transactionId, new Transaction(player.m_20148_(), stack, price));
            return transactionId;
        }

        public static void completeTransaction(ServerPlayer player, UUID transactionId, String originalName, String customName) {
            Transaction transaction = TRANSACTIONS.get(transactionId);
            // An unknown id and an answer from a different player both give the same message and
            // change nothing.
            if (transaction == null || !transaction.playerUUID().equals(player.m_20148_())) {
                tell(player, "Сделка не найдена!", ChatFormatting.RED);
                return;
            }
            // Removed before the lot is stored, so a repeated answer with the same id finds no
            // entry and is refused.
            TRANSACTIONS.remove(transactionId);
            ItemStack stack = transaction.stack();
            // The seller name and UUID come from the answering player, who has just matched the
            // recorded UUID; sales made here are never priority lots, and id 0 is replaced by the
            // database.
            AuctionDao.addAuctionItem(new AuctionItemData(0, player.m_7755_().getString(), player.m_20148_().toString(),
                    transaction.price(), false, System.currentTimeMillis(), ItemDeserializer.serialize(stack), originalName, customName));
            // The stack is the one taken from the hand; emptying it takes it out of the inventory.
            stack.m_41764_(0);
            // A whole price such as 150.0 is formatted as 150, so the message reads "$150" when
            // the currency symbol is "$".
            tell(player, String.format("Предмет выставлен на аукцион за %s%s!", Config.getCurrencySymbol(),
                    NumberFormat.getInstance().format(transaction.price())), ChatFormatting.GREEN);
        }
    }
}
