/*
 * Carries three strings: an action plus the query and seller filter in use. Handling passes them
 * with the player to ServerPacketHandler. The buffer constructor reads them back in the order
 * encode writes them.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import ru.welmevel.komaruauctions.core.network.ServerPacketHandler;

public class ButtonClickMessage implements IPacket {
  private final String action;
  private final String query;
  private final String sellerFilter;

  public ButtonClickMessage(String action, String query, String sellerFilter) {
    this.action = action;
    this.query = query;
    this.sellerFilter = sellerFilter;
  }

  public ButtonClickMessage(FriendlyByteBuf buf) {
    // The read order must match encode: action, then query, then seller filter; all three are
    // strings, so swapping either side would mix up the fields without any error.
    this.action = buf.m_130277_();
    this.query = buf.m_130277_();
    this.sellerFilter = buf.m_130277_();
  }

  @Override
  public void encode(FriendlyByteBuf buf) {
    buf.m_130070_(this.action);
    buf.m_130070_(this.query);
    buf.m_130070_(this.sellerFilter);
  }

  @Override
  public void handle(@Nullable ServerPlayer player) {
    ServerPacketHandler.handleButtonClickMessage(this, player);
  }

  public String getAction() { return action; }
  public String getQuery() { return query; }
  public String getSellerFilter() { return sellerFilter; }
}
