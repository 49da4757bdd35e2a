// Stand-in for the client's player (host stand-in, see README): shares its inventory with its ServerPlayer.
package net.minecraft.client.player;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer server;
    public Screen screen;

    public LocalPlayer(ServerPlayer server) {
        super(server.m_7755_().getString(), true, server);
        this.server = server;
    }
}
