// Stand-in for Minecraft's packet buffer over a netty ByteBuf (host stand-in, see README); tags travel in Java serialization.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readableBytes() { return source.readableBytes(); }
    public int readInt() { return source.readInt(); }
    public void writeInt(int value) { source.writeInt(value); }

    private byte[] readBytes() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return bytes;
    }

    private void writeBytes(byte[] bytes) {
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130277_() { return new String(readBytes(), StandardCharsets.UTF_8); }
    /**
     * Strings carry an int byte-length prefix here, where Minecraft writes a VarInt length and
     * checks a maximum length on read.
     */
    public void m_130070_(String value) { writeBytes(value.getBytes(StandardCharsets.UTF_8)); }
    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

    public void m_130077_(UUID id) {
        source.writeLong(id.getMostSignificantBits());
        source.writeLong(id.getLeastSignificantBits());
    }

    public CompoundTag m_130260_() {
        if (!source.readBoolean()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(readBytes()))) {
            return (CompoundTag) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void m_130079_(CompoundTag tag) {
        source.writeBoolean(tag != null);
        if (tag == null) return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tag);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        writeBytes(bytes.toByteArray());
    }

    public void m_130055_(ItemStack stack) {
        source.writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return;
        // The item goes out by its string id and the count as an int, where Minecraft writes the
        // item's numeric registry id and the count as one byte.
        m_130070_(stack.m_41720_().id);
        source.writeInt(stack.m_41613_());
        m_130079_(stack.m_41783_());
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(Item.byId(m_130277_()), source.readInt());
        stack.m_41751_(m_130260_());
        return stack;
    }
}
