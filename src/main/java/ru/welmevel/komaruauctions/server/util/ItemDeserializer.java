package ru.welmevel.komaruauctions.server.util;

import java.util.Base64;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/**
 * A lot's item is stored as text: the stack (item, count and tag) as the network writes it, in
 * Base64.
 */
public class ItemDeserializer {

    public static String serialize(ItemStack stack) {
        ByteBuf bytes = Unpooled.buffer();
        // The stack is written the way the network writes it, so deserialize must read it back
        // with the matching call.
        new FriendlyByteBuf(bytes).m_130055_(stack);
        return Base64.getEncoder().encodeToString(ByteBufUtil.getBytes(bytes));
    }

    public static ItemStack deserialize(String serializedItem) {
        // Text that is not Base64 makes the decoder throw IllegalArgumentException.
        return new FriendlyByteBuf(Unpooled.wrappedBuffer(Base64.getDecoder().decode(serializedItem))).m_130267_();
    }
}
