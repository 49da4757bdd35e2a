// Stand-in for Forge's registries (host stand-in, see README).
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = IForgeRegistry.create();
}
