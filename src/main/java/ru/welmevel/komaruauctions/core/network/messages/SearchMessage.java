/*
 * Carries a search query and a seller filter, serialised query first, and passes them with the
 * player to ServerPacketHandler.handleSearchMessage.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import ru.welmevel.komaruauctions.core.network.ServerPacketHandler;

public class SearchMessage implements IPacket {
  private final String query;
  private final String sellerFilter;

  public SearchMessage(String query, String sellerFilter) {
    this.query = query;
    this.sellerFilter = sellerFilter;
  }

  public SearchMessage(FriendlyByteBuf buf) {
    // Reads the query and then the seller filter, the order encode writes them; both are strings,
    // so a mismatch would swap them without any error.
    this.query = buf.m_130277_();
    this.sellerFilter = buf.m_130277_();
  }

  @Override
  public void encode(FriendlyByteBuf buf) {
    buf.m_130070_(this.query);
    buf.m_130070_(this.sellerFilter);
  }

  @Override
  public void handle(@Nullable ServerPlayer player) {
    ServerPacketHandler.handleSearchMessage(this, player);
  }

  public String getQuery() { return query; }
  public String getSellerFilter() { return sellerFilter; }
}
