package ru.welmevel.komaruauctions.core.base;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the mod's menus: the menu's own slots come first, then the player inventory laid out by
 * layoutPlayerInventorySlots.
 */
public abstract class ContainerMenuBase extends AbstractContainerMenu {
    /**
     * Player inventory handler; a subclass sets it before calling layoutPlayerInventorySlots.
     */
    protected InvWrapper playerInventory;

    protected ContainerMenuBase(MenuType<?> menuType, int id) {
        super(menuType, id);
    }

    /**
     * Size of the menu's own grid, in rows of 9 slots.
     */
    public abstract int getInventorySize();

    /**
     * Adds the 27 main inventory slots in three rows from y, then the 9 hotbar slots at y + 58.
     */
    protected void layoutPlayerInventorySlots(int x, int y) {
        // Inventory indices 9 to 35 are the three main rows; 0 to 8 are the hotbar, added below.
        // Slots are 18 pixels apart. For example, row 1, column 2 is index 20 at (x + 36, y + 18).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory.getInv(), 9 + row * 9 + col, x + col * 18, y + row * 18));
            }
        }
        // The three rows end at y + 54, so the hotbar sits 4 pixels below them.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory.getInv(), col, x + col * 18, y + 58));
        }
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        return true;
    }
}
