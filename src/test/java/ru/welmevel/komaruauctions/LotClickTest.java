/*
 * Clicks the first lot slot to check the two-step confirm: a first left click locks the tooltip
 * with confirm and cancel hints, a second left click buys the lot or takes it back, and a right
 * click cancels. It checks balances, inventories, chat lines and whether the client menu is
 * replaced after each outcome.
 */
package ru.welmevel.komaruauctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;
import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komarueconomy.core.EconomyManager;

class LotClickTest extends GameTest {
    static final String CLICK_LOT = "click " + SLOT_0;

    @Test
    void twoLeftClicksBuyTheLot() throws Exception {
        // Bob starts with 500 and the lot costs 150, so afterwards Bob has 500 - 150 = 350 and
        // Alice has 150.
        run("as Alice", "give diamond 3 Мой алмаз", "/ah sell 150", "as Bob", "money 500", "/ah Alice");

        String locked = run(CLICK_LOT, "look " + SLOT_0);
        assertTrue(clientMenu().isTooltipLocked);
        assertTrue(locked.contains("blit komaruauctions:textures/item/confirm.png 16x16 at 134,35"), locked);
        assertTrue(locked.contains("text \"✔ Нажмите ЛКМ, чтобы подтвердить\""), locked);
        assertTrue(locked.contains("text \"❌ Нажмите ПКМ, чтобы отменить\""), locked);
        // The right click on the locked slot, followed by a click elsewhere, must leave the
        // tooltip unlocked.
        run(CLICK_LOT + " right", "click 5 5");
        assertFalse(clientMenu().isTooltipLocked);
        AuctionMenu before = clientMenu();

        String out = run(CLICK_LOT, CLICK_LOT);

        assertEquals(350.0, EconomyManager.getBalance("Bob"));
        assertEquals(150.0, EconomyManager.getBalance("Alice"));
        ItemStack bought = player("Bob").m_150109_().m_8020_(0);
        assertEquals(3, bought.m_41613_());
        assertEquals("Мой алмаз", bought.m_41786_().getString());
        assertEquals(0, AuctionDao.countAuctionItems("", "Alice"));
        assertTrue(out.contains("[chat Bob] Аукционы • Вы приобрели предмет у Alice за $150!"), out);
        assertTrue(out.contains("[chat Alice] Аукционы • Bob приобрёл у вас предмет за $150!"), out);
        // A completed purchase opens a new menu that keeps the seller filter.
        assertNotSame(before, clientMenu());
        assertEquals("Alice", clientMenu().sellerFilter);
    }

    @Test
    void twoLeftClicksTakeBackOwnLot() throws Exception {
        // A seller who clicks their own lot twice gets the stack back in the main hand without any
        // payment.
        String out = run("as Taker", "give emerald 2", "/ah sell 40", "/ah Taker", CLICK_LOT, CLICK_LOT);

        assertTrue(out.contains("[chat Taker] Аукционы • Вы успешно забрали свой лот!"), out);
        assertEquals("emerald", player("Taker").m_21205_().m_41720_().id);
        assertEquals(2, player("Taker").m_21205_().m_41613_());
        assertEquals(0, AuctionDao.countAuctionItems("", "Taker"));
    }

    @Test
    void poorBuyerFullInventoryAndGoneLotChangeNothing() throws Exception {
        run("as Merchant", "give gold_ingot", "/ah sell 100");

        // 50 is less than the price of 100, so the purchase is refused, the screen closes and the
        // balance stays at 50.
        String poor = run("as Poor", "money 50", "/ah Merchant", CLICK_LOT, CLICK_LOT);
        assertTrue(poor.contains("[chat Poor] Аукционы • На вашем счёте недостаточно средств!"), poor);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(50.0, EconomyManager.getBalance("Poor"));

        run("as Full", "money 500");
        // 36 matches the 27 main and 9 hotbar slots that layoutPlayerInventorySlots lays out.
        for (int i = 0; i < 36; i++) run("give dirt");
        // transform hands the console output to the lambda, which ignores it and returns the menu
        // now open.
        AuctionMenu open = (AuctionMenu) run("/ah Merchant").transform(s -> clientMenu());
        String full = run(CLICK_LOT, CLICK_LOT);
        assertTrue(full.contains("[chat Full] Аукционы • Ваш инвентарь полон! Освободите место."), full);
        assertTrue(full.contains("[sound Full] f_12507_"), full);
        // A full inventory neither closes nor reopens the screen and takes no money.
        assertSame(open, clientMenu());
        assertEquals(500.0, EconomyManager.getBalance("Full"));

        // Late opens Merchant's lots, then Merchant takes the lot back, so Late's menu still shows
        // a lot that is no longer stored.
        run("as Late", "money 500", "/ah Merchant", "as Merchant", "/ah Merchant", CLICK_LOT, CLICK_LOT, "as Late");
        AuctionMenu stale = clientMenu();
        // Clicking a lot that is gone sends no chat message, keeps the same menu and takes no
        // money.
        String gone = run(CLICK_LOT, CLICK_LOT);
        assertFalse(gone.contains("[chat"), gone);
        assertSame(stale, clientMenu());
        assertEquals(500.0, EconomyManager.getBalance("Late"));
        assertEquals(0, AuctionDao.countAuctionItems("", "Merchant"));
    }
}
