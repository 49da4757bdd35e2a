/*
 * Contract for messages that write themselves to a buffer and act on a possibly null player;
 * PacketFactory matches their buffer constructors, such as AuctionActionPacket::new.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public interface IPacket {
  void encode(FriendlyByteBuf buf);
  void handle(@Nullable ServerPlayer player);

  @FunctionalInterface
  interface PacketFactory<T extends IPacket> {
    T create(FriendlyByteBuf buf);
  }
}
