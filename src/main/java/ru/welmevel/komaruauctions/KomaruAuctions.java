/*
 * Hooks the mod into the Forge lifecycle. The constructor adds a common-setup listener to the mod
 * bus, registers this instance on the game bus, and hands the mod bus to MenuRegistry. Common
 * setup registers network messages, server start opens the lot database, and command registration
 * passes the dispatcher to CommandRegistry. A client-only nested class binds the auction menu type
 * to its screen during client setup.
 */
package ru.welmevel.komaruauctions;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

import ru.welmevel.komaruauctions.core.gui.AuctionScreen;
import ru.welmevel.komaruauctions.core.network.NetworkMessages;
import ru.welmevel.komaruauctions.core.registries.MenuRegistry;
import ru.welmevel.komaruauctions.server.database.AuctionDao;
import ru.welmevel.komaruauctions.server.registries.CommandRegistry;
import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@Mod(KomaruAuctions.MODID)
public class KomaruAuctions {
    public static final String MODID = "komaruauctions";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Shared chat prefix built from two parts, a label and a bullet separator, each with its own
     * fixed color.
     */
    public static Component prefix =
            Component.m_237113_("Аукционы ")
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0x92BED8)))
                    .m_7220_(Component.m_237113_("• ").m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0x666666))));

    public KomaruAuctions() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent methods below receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
        // MenuRegistry gets the mod bus here, and client setup below reads
        // MenuRegistry.AUCTION_MENU from it.
        MenuRegistry.register(modEventBus);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers message registration so that it runs on the main thread after
        // parallel setup, not on the setup worker thread.
        event.enqueueWork(NetworkMessages::register);
    }

    /**
     * Opens the lot database, one file in the game directory.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        AuctionDao.init(FMLPaths.GAMEDIR.get());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs on each command-registration event, so commands are re-added to every fresh
        // dispatcher.
        CommandRegistry.register(event.getDispatcher());
    }

    /**
     * These static handlers listen on the mod bus and only on the physical client, so screen
     * classes are never touched on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    @GradleSideOnly(GradleSide.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Opening an auction menu on the client then builds an AuctionScreen for it.
            MenuScreens.m_96206_(MenuRegistry.AUCTION_MENU.get(), AuctionScreen::new);
        }
    }
}
