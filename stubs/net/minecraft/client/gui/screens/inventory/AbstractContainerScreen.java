// Stand-in for Minecraft's container screen (host stand-in, see README): a slot click runs the client menu, then the server menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}

    private Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
            if (x >= -1 && y >= -1 && x < 17 && y < 17) return slot;
        }
        return null;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        for (Slot slot : f_97732_.f_38839_) m_280092_(graphics, slot);
        f_97734_ = slotAt(mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    protected void m_280092_(GuiGraphics graphics, Slot slot) { graphics.item(slot.m_7993_(), slot.f_40220_, slot.f_40221_); }

    protected void m_280072_(GuiGraphics graphics, int x, int y) {
        // Shows even while an item is carried, where Minecraft shows the tooltip only when the
        // cursor holds nothing.
        if (f_97734_ != null && f_97734_.m_6657_()) {
            graphics.tooltip(f_97734_.m_7993_().m_41651_(f_96541_.f_91074_, new TooltipFlag.Default(false, false)), x, y);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        Slot slot = slotAt(mouseX, mouseY);
        boolean outside = mouseX < f_97735_ || mouseY < f_97736_ || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_;
        int slotId = outside ? -999 : slot != null ? slot.index : -1;
        if (slotId == -1) return false;
        LocalPlayer player = f_96541_.f_91074_;
        AbstractContainerMenu serverMenu = player.server.f_36096_;
        // Always PICKUP, so a shift-click never becomes QUICK_MOVE as it does in Minecraft.
        f_97732_.m_150399_(slotId, button, ClickType.PICKUP, player);
        // The server menu runs by a direct call, not through a packet as in Minecraft, and only if
        // the client click left the server's open menu unchanged.
        if (serverMenu != null && serverMenu == player.server.f_36096_) serverMenu.m_150399_(slotId, button, ClickType.PICKUP, player.server);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        if (keyCode != f_96541_.f_91066_.f_92092_.getKey().m_84873_()) return false;
        onClose();
        return true;
    }

    @Override
    public void onClose() { f_96541_.f_91074_.server.m_6915_(); }
}
