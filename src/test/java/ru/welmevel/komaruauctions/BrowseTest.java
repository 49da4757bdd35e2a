/*
 * Drives the auction screen through console clicks to check paging through a seller's lots, the
 * delayed search, the seller filter and the add button. The button constants are click lines at
 * screen coordinates. lots counts the non-empty slots among the first 45 menu slots, which form
 * the lot grid.
 */
package ru.welmevel.komaruauctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.Slot;

import org.junit.jupiter.api.Test;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;

class BrowseTest extends GameTest {
    static final String BACK = "click 140 135";
    static final String SEARCH = "click 190 135";
    static final String ADD = "click 210 135";
    static final String RELOAD = "click 230 135";
    static final String NEXT = "click 260 135";
    static final String SEARCH_FIELD = "click 140 2";

    static long lots(AuctionMenu menu) {
        return menu.f_38839_.subList(0, 45).stream().filter(Slot::m_6657_).count();
    }

    @Test
    void buttonsPageThroughTheSellersLots() throws Exception {
        run("as Pager");
        // 46 lots is one more than PAGE_SIZE, so the count gives (46 + 44) / 45 = 2 pages.
        for (int i = 1; i <= 46; i++) run("give stick", "/ah sell " + i);

        run("/ah Pager");
        assertEquals(45, lots(clientMenu()));
        assertEquals(2, clientMenu().totalPages);
        // The second page holds the single left-over lot, priced 1: it was sold first, so it has
        // the oldest time and the lowest id and sorts last.
        String lastPage = run(NEXT, RELOAD, "look " + SLOT_0);
        assertEquals(1, clientMenu().currentPage);
        assertEquals(1, lots(clientMenu()));
        assertEquals("Pager", clientMenu().sellerFilter);
        assertTrue(lastPage.contains("tooltip \"Цена: 1.0$\""), lastPage);
        run(BACK);
        assertEquals(0, clientMenu().currentPage);
        assertEquals(45, lots(clientMenu()));
    }

    @Test
    void searchSendsTheRestedTextAndShowsMatchingLots() throws Exception {
        run("as Finder", "give diamond 1 Мой алмаз", "/ah sell 10", "give stick", "/ah sell 20", "/ah", SEARCH, SEARCH_FIELD, "type мОЙ АЛ");

        // After the first wait the server's menu still has an empty query, so the search is not
        // sent at the moment of typing.
        run("wait 600");
        assertEquals("", ((AuctionMenu) player("Finder").f_36096_).searchQuery);
        String found = run("wait 900", "look");
        // The text reaches the server with its case unchanged; it still matches "Мой алмаз"
        // because FILTER lowercases both sides.
        assertEquals("мОЙ АЛ", ((AuctionMenu) player("Finder").f_36096_).searchQuery);
        assertEquals(1, lots(clientMenu()));
        assertTrue(found.contains("item 1 x Мой алмаз at 134,35"), found);
        assertTrue(found.contains("text \"мОЙ АЛ\""), found);

        // Pressing search again and then reload clears the query.
        run(SEARCH, RELOAD);
        assertEquals("", clientMenu().searchQuery);
    }

    @Test
    void sellerFilterShowsOnlyThatSellersLots() throws Exception {
        run("as Other", "give apple", "/ah sell 5", "as Filtered", "give bread", "/ah sell 7");

        // The lowercase "other" finds the seller "Other" because the seller comparison ignores
        // case.
        String screen = run("/ah other", "look");

        assertEquals(1, lots(clientMenu()));
        assertTrue(screen.contains("item 1 x Apple at 134,35"), screen);
        assertTrue(screen.contains("blit komaruauctions:textures/gui/search_bar.png"), screen);
    }

    @Test
    void addButtonClosesTheScreenAndPrintsTheHowTo() throws Exception {
        String chat = run("as Adder", "/ah", ADD);

        assertNull(Minecraft.m_91087_().f_91080_);
        assertTrue(chat.contains("[chat Adder] Как добавить предмет на аукцион?\n"
                + "[chat Adder] 1. Возьмите в основную руку предмет, который хотите продать\n"
                + "[chat Adder] 2. Используйте команду /ah sell <цена>\n"), chat);
    }
}
