// Stand-in for Minecraft's player (host stand-in, see README): sounds go to the console.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    public AbstractContainerMenu f_36096_;
    protected final String name;
    private final Level level;
    private final Inventory inventory;

    protected Player(String name, boolean clientSide, Player sharesInventory) {
        this.name = name;
        this.level = new Level(clientSide);
        this.inventory = sharesInventory == null ? new Inventory(this) : sharesInventory.inventory;
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public UUID m_20148_() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

    public Level m_20193_() { return level; }

    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { Main.print("[sound " + name + "] " + sound.name()); }

    public Inventory m_150109_() { return inventory; }

    /**
     * The stack goes whole into the first empty slot and never merges with matching stacks, while
     * Minecraft's inventory merges and may insert only part of it.
     */
    public boolean m_36356_(ItemStack stack) {
        int slot = inventory.m_36062_();
        if (slot >= 0) inventory.m_6836_(slot, stack);
        return slot >= 0;
    }

    public ItemStack m_21205_() { return inventory.m_8020_(0); }

    public boolean m_7500_() { return false; }
}
