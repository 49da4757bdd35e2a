/*
 * Holds a transaction UUID plus an original name and a custom name, and passes them with the
 * player to ServerPacketHandler. encode writes the UUID first and then both strings, and the
 * buffer constructor reads them back in that same order.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import ru.welmevel.komaruauctions.core.network.ServerPacketHandler;

public class C2S_RespondItemNamePacket implements IPacket {
  private final UUID transactionId;
  private final String originalName;
  private final String customName;

  public C2S_RespondItemNamePacket(UUID transactionId, String originalName, String customName) {
    this.transactionId = transactionId;
    this.originalName = originalName;
    this.customName = customName;
  }

  public C2S_RespondItemNamePacket(FriendlyByteBuf buf) {
    // The UUID comes first, as in encode, then original name and custom name; reordering either
    // method would silently swap the two names.
    this.transactionId = buf.m_130259_();
    this.originalName = buf.m_130277_();
    this.customName = buf.m_130277_();
  }

  @Override
  public void encode(FriendlyByteBuf buf) {
    buf.m_130077_(this.transactionId);
    buf.m_130070_(this.originalName);
    buf.m_130070_(this.customName);
  }

  @Override
  public void handle(@Nullable ServerPlayer player) {
    ServerPacketHandler.handleRespondItemNamePacket(this, player);
  }

  public UUID getTransactionId() { return transactionId; }
  public String getOriginalName() { return originalName; }
  public String getCustomName() { return customName; }

}
