/*
 * Carries one auction item id as an int, written by encode and read back by the buffer
 * constructor, and passes itself with the player to ServerPacketHandler when handled.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import ru.welmevel.komaruauctions.core.network.ServerPacketHandler;

public class AuctionActionPacket implements IPacket {
  private final int auctionItemId;

  public AuctionActionPacket(int auctionItemId) {
    this.auctionItemId = auctionItemId;
  }

  public AuctionActionPacket(FriendlyByteBuf buf) {
    // Reads the single int that encode writes, so the two methods must stay in step.
    this.auctionItemId = buf.readInt();
  }

  @Override
  public void encode(FriendlyByteBuf buf) {
    buf.writeInt(this.auctionItemId);
  }

  @Override
  public void handle(@Nullable ServerPlayer player) {
    ServerPacketHandler.handleAuctionActionPacket(this, player);
  }

  public int getAuctionItemId() {
    return auctionItemId;
  }
}
