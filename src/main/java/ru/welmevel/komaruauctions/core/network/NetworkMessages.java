/*
 * Sets up the mod's single Forge SimpleChannel and registers its five packet types, four
 * client-to-server and one server-to-client. Every packet gets the same wiring: it is encoded and
 * decoded through the packet's own methods and factory. The sending player is resolved only for
 * server-bound packets. The packet's handle method is deferred to the main thread.
 */
package ru.welmevel.komaruauctions.core.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.welmevel.komaruauctions.core.network.messages.AuctionActionPacket;
import ru.welmevel.komaruauctions.core.network.messages.ButtonClickMessage;
import ru.welmevel.komaruauctions.core.network.messages.C2S_RespondItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.IPacket;
import ru.welmevel.komaruauctions.core.network.messages.S2C_RequestItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.SearchMessage;

public class NetworkMessages {

    /**
     * Both sides must report exactly "1", because the two equals checks reject a peer whose
     * channel version differs. A change to any packet's encoding needs a new value here for the
     * mismatch to be caught.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Each registerPacket call takes the current value and then increments it, so the five packets
     * get ids 0 to 4 in call order.
     */
    private static int packetId = 0;

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("komaruauctions", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Регистрация всех пакетов в канале.
     */
    public static void register() {
        // Пакеты, идущие С ИГРОКОВ на СЕРВЕР
        registerPacket(SearchMessage.class, SearchMessage::new, NetworkDirection.PLAY_TO_SERVER);
        // Ids follow this call order, so client and server must run the same registration
        // sequence. Reordering or inserting a line shifts every later id.
        registerPacket(ButtonClickMessage.class, ButtonClickMessage::new, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(AuctionActionPacket.class, AuctionActionPacket::new, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(C2S_RespondItemNamePacket.class, C2S_RespondItemNamePacket::new, NetworkDirection.PLAY_TO_SERVER);

        // Пакет, идущий С СЕРВЕРА на КЛИЕНТ для запроса имени предмета
        registerPacket(S2C_RequestItemNamePacket.class, S2C_RequestItemNamePacket::new, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Универсальный метод регистрации пакета.
     * Обработчик вызывает метод handle() внутри самого пакета.
     */
    private static <MSG extends IPacket> void registerPacket(Class<MSG> messageType, IPacket.PacketFactory<MSG> factory,
                                                             NetworkDirection direction) {
        // IPacket::encode writes the packet and factory::create rebuilds it from the buffer on
        // receipt. Optional.of(direction) makes the channel refuse the packet when it arrives in
        // the other direction.
        CHANNEL.registerMessage(
                packetId++,
                messageType,
                IPacket::encode,
                factory::create,
                (msg, ctx) -> {
                    // Определяем игрока-отправителя только для пакетов, идущих НА СЕРВЕР.
                    ServerPlayer player = (direction == NetworkDirection.PLAY_TO_SERVER) ? ctx.get().getSender() : null;

                    // Выполняем обработку пакета в главном потоке.
                    ctx.get().enqueueWork(() -> msg.handle(player));
                    // The packet is marked handled at once, although handle runs later on the main
                    // thread. Client-bound packets reach handle with a null player, so their
                    // handlers must not rely on it.
                    ctx.get().setPacketHandled(true);
                },
                Optional.of(direction)
        );
    }
}
