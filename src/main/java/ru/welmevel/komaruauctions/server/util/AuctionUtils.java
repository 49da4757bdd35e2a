package ru.welmevel.komaruauctions.server.util;

import java.util.List;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkHooks;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;
import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;

public class AuctionUtils {
    /**
     * Lots on one page: the 45 slots of the auction grid.
     */
    public static final int PAGE_SIZE = 45;

    /**
     * Opens one page of the lots that match the query and seller filter. The server's menu is built
     * from the same data that goes to the client, in the order AuctionMenu reads it.
     */
    public static void openAuctionMenuForPlayer(ServerPlayer player, int page, String query, String sellerFilter) {
        // This rounds up. For example, 46 lots give (46 + 44) / 45 = 2 pages, and no lots give 0
        // pages.
        int totalPages = (AuctionDao.countAuctionItems(query, sellerFilter) + PAGE_SIZE - 1) / PAGE_SIZE;
        // A page past the last one gives no lots.
        List<AuctionItemData> items = AuctionDao.getAuctionItems(query, sellerFilter, page * PAGE_SIZE, PAGE_SIZE);
        // The write order is query, seller filter, page, total pages, lot count, then one tag per
        // lot. AuctionMenu reads them back in this order.
        Consumer<FriendlyByteBuf> writer = buf -> {
            buf.m_130070_(query);
            buf.m_130070_(sellerFilter);
            buf.writeInt(page);
            buf.writeInt(totalPages);
            buf.writeInt(items.size());
            items.forEach(item -> buf.m_130079_(item.toNbt()));
        };
        // The writer runs twice: once into a new buffer for the server's menu, and once for the
        // client. Both write the one list fetched above.
        NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, p) -> {
            FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
            writer.accept(data);
            return new AuctionMenu(id, inventory, data);
        }, Component.m_237113_("Аукцион")), writer);
    }
}
