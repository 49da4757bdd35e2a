/*
 * Serialises a list of AuctionItemData as an int count followed by one compound tag per item;
 * toNbt makes each tag and fromNbt rebuilds each item. The class has toBytes rather than encode
 * and does not implement IPacket.
 */
package ru.welmevel.komaruauctions.core.network.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

import ru.welmevel.komaruauctions.core.gui.AuctionScreen;
import ru.welmevel.komaruauctions.server.database.AuctionItemData;

public class SearchResultsMessage {
  private final List<AuctionItemData> results;

  public SearchResultsMessage(List<AuctionItemData> results) {
    this.results = results;
  }

  public SearchResultsMessage(FriendlyByteBuf buf) {
    // The count prefix drives the loop, so a count of 0 or a negative count yields an empty list.
    int count = buf.readInt();
    this.results = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      // A null tag throws NullPointerException here and stops decoding.
      CompoundTag tag = Objects.requireNonNull(buf.m_130260_());
      this.results.add(AuctionItemData.fromNbt(tag));
    }
  }

  public void toBytes(FriendlyByteBuf buf) {
    buf.writeInt(this.results.size());
    for (AuctionItemData item : this.results) {
      buf.m_130079_(item.toNbt());
    }
  }

  public void handle(Minecraft client) {
    client.execute(() -> {
      if (!(Minecraft.m_91087_().f_91080_ instanceof AuctionScreen screen)) return;
    });
  }
}
