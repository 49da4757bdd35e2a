// Stand-in for Forge's client hooks (host stand-in, see README).
package net.minecraftforge.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    public static RenderTooltipEvent.Pre onRenderTooltipPre(ItemStack stack, GuiGraphics graphics, int x, int y, int screenWidth, int screenHeight,
                                                             List<ClientTooltipComponent> components, Font font, ClientTooltipPositioner positioner) {
        // The event gets only x and y; every other argument is ignored here.
        return MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(x, y));
    }
}
