// Stand-in for Minecraft's item stack (host stand-in, see README): hover name from display.Name, tooltip lines from display.Lore.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    public void m_41764_(int count) { this.count = count; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public CompoundTag m_41698_(String key) {
        if (!m_41784_().contains(key)) tag.m_128365_(key, new CompoundTag());
        return tag.getCompound(key);
    }

    private CompoundTag display() { return tag == null ? new CompoundTag() : tag.getCompound("display"); }

    public Component m_41786_() {
        String name = display().m_128461_("Name");
        // A Name that is not valid JSON throws here, while Minecraft falls back to the item's own
        // name.
        return name.isEmpty() ? Component.m_237113_(item.name) : Component.Serializer.fromJson(name);
    }

    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        // Only name and lore lines appear here, while Minecraft's tooltip also adds enchantments,
        // attributes and other item details.
        for (Tag line : display().getList("Lore")) lines.add(Component.Serializer.fromJson(((StringTag) line).value()));
        return lines;
    }
}
