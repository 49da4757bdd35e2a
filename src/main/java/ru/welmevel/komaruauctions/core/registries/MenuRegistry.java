/*
 * Registers the auction menu type as auction_menu under the komaruauctions namespace through a
 * deferred register, which takes effect only once register hooks it to an event bus.
 */
package ru.welmevel.komaruauctions.core.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;

public class MenuRegistry {

  public static final DeferredRegister<MenuType<?>> MENUS =
          DeferredRegister.create(ForgeRegistries.MENU_TYPES, "komaruauctions");

  public static final RegistryObject<MenuType<AuctionMenu>> AUCTION_MENU =
          MENUS.register("auction_menu",
                  () -> IForgeMenuType.create(AuctionMenu::new));

  public static void register(IEventBus eventBus) {
    MENUS.register(eventBus);
  }
}
