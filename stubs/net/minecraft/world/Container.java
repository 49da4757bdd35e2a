// Stand-in for Minecraft's container (host stand-in, see README).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int index);

    void m_6836_(int index, ItemStack stack);

    default boolean m_7013_(int index, ItemStack stack) { return true; }

    default boolean m_271862_(Container target, int index, ItemStack stack) { return true; }
}
