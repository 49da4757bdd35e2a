/*
 * Carries only a transaction UUID, written by encode and read back by the buffer constructor, and
 * on handling forwards itself to ClientPacketHandler.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

import ru.welmevel.komaruauctions.core.network.ClientPacketHandler;

public class S2C_RequestItemNamePacket implements IPacket {
  private final UUID transactionId;

  public S2C_RequestItemNamePacket(UUID transactionId) {
    this.transactionId = transactionId;
  }

  public S2C_RequestItemNamePacket(FriendlyByteBuf buf) {
    this.transactionId = buf.m_130259_();
  }

  @Override
  public void encode(FriendlyByteBuf buf) {
    buf.m_130077_(this.transactionId);
  }

  @Override
  public void handle(@Nullable ServerPlayer player) {
    // The player argument is ignored. The nested supplier means ClientPacketHandler is reached
    // only when running on the client dist, so on a dedicated server nothing happens.
    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
            ClientPacketHandler.handleItemNameRequest(this));
  }

  public UUID getTransactionId() { return transactionId; }
}
