/*
 * Checks /ah sell from start to end: the lot is stored with its seller, price, both names and the
 * serialized stack, and the hand is emptied. It also checks that an empty hand, a price that is
 * not above zero and an unknown transaction id are each refused and store nothing.
 */
package ru.welmevel.komaruauctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;
import ru.welmevel.komaruauctions.server.registries.CommandRegistry;
import ru.welmevel.komaruauctions.server.util.ItemDeserializer;

class SellTest extends GameTest {

    @Test
    void sellStoresTheLotAndEmptiesTheHand() throws Exception {
        String out = run("as Seller", "give diamond 3 Мой алмаз", "/ah sell 150");

        assertTrue(out.contains("[chat Seller] Аукционы • Предмет выставлен на аукцион за $150!"), out);
        // Reads the first page, up to 45 lots, filtered to this seller.
        List<AuctionItemData> lots = AuctionDao.getAuctionItems("", "Seller", 0, 45);
        assertEquals(1, lots.size());
        CompoundTag lot = lots.get(0).toNbt();
        ServerPlayer seller = player("Seller");
        assertEquals(150.0, lot.m_128459_("price"));
        assertEquals("Seller", lot.m_128461_("playerName"));
        assertEquals(seller.m_20148_().toString(), lot.m_128461_("playerUUID"));
        // originalName is the item's default name and customName its given name; both come from
        // the client's reply.
        assertEquals("Diamond", lot.m_128461_("originalName"));
        assertEquals("Мой алмаз", lot.m_128461_("customName"));
        // Decoding gives back the item, the count of 3 and the custom name, so the stored text
        // keeps the stack's tag.
        ItemStack item = ItemDeserializer.deserialize(lot.m_128461_("serializedItem"));
        assertEquals("diamond", item.m_41720_().id);
        assertEquals(3, item.m_41613_());
        assertEquals("Мой алмаз", item.m_41786_().getString());
        assertTrue(seller.m_21205_().m_41619_());
    }

    @Test
    void emptyHandPriceNotAboveZeroAndUnknownTransactionAreRefused() throws Exception {
        String emptyHand = run("as Refused", "/ah sell 10");
        String zeroPrice = run("give stick", "/ah sell 0");
        // The output length is noted so that only the chat from the direct completeTransaction
        // call below, made without the console, is captured.
        int from = Main.OUTPUT.length();
        CommandRegistry.TransactionManager.completeTransaction(player("Refused"), UUID.randomUUID(), "Stick", "Stick");
        String unknown = Main.OUTPUT.substring(from);

        assertTrue(emptyHand.contains("Возьмите в основную руку предмет"), emptyHand);
        assertTrue(zeroPrice.contains("Цена должна быть больше нуля!"), zeroPrice);
        assertTrue(unknown.contains("Сделка не найдена!"), unknown);
        assertEquals(0, AuctionDao.countAuctionItems("", "Refused"));
        // The stick stays in the hand because the sale at price 0 never started a transaction.
        assertFalse(player("Refused").m_21205_().m_41619_());
    }
}
