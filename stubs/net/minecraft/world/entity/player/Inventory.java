// Stand-in for Minecraft's player inventory (host stand-in, see README): 36 slots, hotbar slot 0 selected.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_8020_(int index) { return items[index]; }

    @Override
    public void m_6836_(int index, ItemStack stack) { items[index] = stack; }

    public int m_36062_() {
        for (int i = 0; i < items.length; i++) if (items[i].m_41619_()) return i;
        return -1;
    }
}
