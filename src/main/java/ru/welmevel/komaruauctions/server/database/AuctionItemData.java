/*
 * Immutable value for one lot, passed between AuctionDao, which reads its package-private fields
 * directly, and the NBT form sent to the client. toNbt and fromNbt use the same keys, so a lot
 * survives the round trip field by field.
 */
package ru.welmevel.komaruauctions.server.database;

import net.minecraft.nbt.CompoundTag;

/**
 * One lot of the auction: its seller, price, time, the serialized item and the item's names for
 * search. The NBT keys of toNbt are the ones AuctionMenu reads.
 */
public class AuctionItemData {
    /**
     * 0 for a lot that is not stored yet; the database assigns the real id on insert.
     */
    final int id;
    final String playerName;
    final String playerUUID;
    final double price;
    final boolean isPriority;
    /**
     * Milliseconds since the epoch, as set from System.currentTimeMillis when a sale completes.
     */
    final long createdAt;
    /**
     * Base64 text produced by ItemDeserializer.serialize.
     */
    final String serializedItem;
    /**
     * originalName and customName are what AuctionDao's search matches against.
     */
    final String originalName;
    final String customName;

    public AuctionItemData(int id, String playerName, String playerUUID, double price, boolean isPriority, long createdAt,
                           String serializedItem, String originalName, String customName) {
        this.id = id;
        this.playerName = playerName;
        this.playerUUID = playerUUID;
        this.price = price;
        this.isPriority = isPriority;
        this.createdAt = createdAt;
        this.serializedItem = serializedItem;
        this.originalName = originalName;
        this.customName = customName;
    }

    public String getPlayerName() { return playerName; }
    public double getPrice() { return price; }
    public String getSerializedItem() { return serializedItem; }

    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("id", id);
        tag.m_128359_("playerName", playerName);
        tag.m_128359_("playerUUID", playerUUID);
        tag.m_128347_("price", price);
        tag.m_128379_("isPriority", isPriority);
        tag.m_128356_("createdAt", createdAt);
        tag.m_128359_("serializedItem", serializedItem);
        tag.m_128359_("originalName", originalName);
        tag.m_128359_("customName", customName);
        return tag;
    }

    /**
     * Reads the keys toNbt writes, passing them in the constructor's argument order, so a new
     * field has to be added in both places.
     */
    public static AuctionItemData fromNbt(CompoundTag tag) {
        return new AuctionItemData(tag.m_128451_("id"), tag.m_128461_("playerName"), tag.m_128461_("playerUUID"),
                tag.m_128459_("price"), tag.m_128471_("isPriority"), tag.m_128454_("createdAt"),
                tag.m_128461_("serializedItem"), tag.m_128461_("originalName"), tag.m_128461_("customName"));
    }
}
