/*
 * Checks that the mod loads, that its menu type is registered under komaruauctions:auction_menu,
 * and that its network channel carries exactly five message types. It then checks that /ah opens
 * AuctionScreen on the client and AuctionMenu on the server, and that the menu texture is drawn.
 */
package ru.welmevel.komaruauctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;
import ru.welmevel.komaruauctions.core.gui.AuctionScreen;
import ru.welmevel.komaruauctions.core.network.NetworkMessages;
import ru.welmevel.komaruauctions.core.network.messages.AuctionActionPacket;
import ru.welmevel.komaruauctions.core.network.messages.ButtonClickMessage;
import ru.welmevel.komaruauctions.core.network.messages.C2S_RespondItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.S2C_RequestItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.SearchMessage;
import ru.welmevel.komaruauctions.core.registries.MenuRegistry;

class LoadTest extends GameTest {

    @Test
    void modLoadsAndAhOpensTheAuction() throws Exception {
        assertInstanceOf(KomaruAuctions.class, Main.mod);
        assertSame(MenuRegistry.AUCTION_MENU.get(),
                ForgeRegistries.MENU_TYPES.entries().get(new ResourceLocation("komaruauctions", "auction_menu")));
        assertEquals("komaruauctions:main", NetworkMessages.CHANNEL.name.toString());
        // Set equality, so adding or removing a message type makes this assertion fail.
        assertEquals(Set.of(SearchMessage.class, ButtonClickMessage.class, AuctionActionPacket.class,
                C2S_RespondItemNamePacket.class, S2C_RequestItemNamePacket.class), NetworkMessages.CHANNEL.messages.keySet());

        String screen = run("/ah", "look");

        assertInstanceOf(AuctionScreen.class, Minecraft.m_91087_().f_91080_);
        // The server-side player's open menu is checked separately from the client's screen.
        assertInstanceOf(AuctionMenu.class, player("Dev").f_36096_);
        assertTrue(screen.contains("blit komaruauctions:textures/gui/auction_menu.png 175x218 at 126,11"), screen);
    }
}
