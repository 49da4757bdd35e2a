// Stand-in for Forge's menu opening (host stand-in, see README): builds the server menu, then the client menu from the written data.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike Forge, which sends a packet, this stub builds the client menu and screen at once from the
 * written data.
 */
public class NetworkHooks {
    private static int containerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.m_6915_();
        containerId++;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        LocalPlayer client = player.client;
        client.f_36096_ = menu.type.factory().create(containerId, client.m_150109_(), data);
        Minecraft.m_91087_().show(client, MenuScreens.create(menu.type, client.f_36096_, client.m_150109_(), provider.m_5446_()));
    }
}
