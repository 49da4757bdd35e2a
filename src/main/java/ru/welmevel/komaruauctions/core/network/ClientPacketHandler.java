/*
 * Answers the server's item-name request on the client. It reads the shown name of the stack in
 * the player's main hand and the default name of a fresh stack of the same item. It then sends
 * both names back under the request's transaction id.
 */
package ru.welmevel.komaruauctions.core.network;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import ru.welmevel.komaruauctions.KomaruAuctions;
import ru.welmevel.komaruauctions.core.network.messages.C2S_RespondItemNamePacket;
import ru.welmevel.komaruauctions.core.network.messages.S2C_RequestItemNamePacket;

public class ClientPacketHandler {

    /**
     * Обрабатывает запрос на получение имени предмета. Выполняется на КЛИЕНТЕ.
     */
    public static void handleItemNameRequest(S2C_RequestItemNamePacket msg) {
        KomaruAuctions.LOGGER.info("[KomaruAuctions-DEBUG] CLIENT: Получен запрос на имя предмета, ID: {}", msg.getTransactionId());

        Minecraft mc = Minecraft.m_91087_();

        // With no local player or an empty main hand the method returns without replying, so the
        // server gets no answer for this transaction id.
        if (mc.f_91074_ == null) {
            KomaruAuctions.LOGGER.error("[KomaruAuctions-DEBUG] CLIENT: Ошибка! mc.player == null. Ответ не будет отправлен.");
            return;
        }

        ItemStack mainHandItem = mc.f_91074_.m_21205_();
        if (mainHandItem.m_41619_()) {
            KomaruAuctions.LOGGER.error("[KomaruAuctions-DEBUG] CLIENT: Ошибка! Предмет в руке пуст. Ответ не будет отправлен.");
            return;
        }

        // customName is whatever name the held stack shows, so it equals originalName when the
        // stack has not been renamed.
        String customName = mainHandItem.m_41786_().getString();
        // Стек того же предмета без NBT даёт стандартное имя
        ItemStack originalStack = new ItemStack(mainHandItem.m_41720_());
        String originalName = originalStack.m_41786_().getString();
        KomaruAuctions.LOGGER.info("[KomaruAuctions-DEBUG] CLIENT: Имена получены. Оригинальное: '{}', Кастомное: '{}'", originalName, customName);

        // The transaction id is echoed unchanged so the server can match this reply to the request
        // it sent.
        NetworkMessages.CHANNEL.sendToServer(new C2S_RespondItemNamePacket(msg.getTransactionId(), originalName, customName));
        KomaruAuctions.LOGGER.info("[KomaruAuctions-DEBUG] CLIENT: Ответный пакет отправлен на сервер.");
    }
}
