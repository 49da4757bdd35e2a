// Stand-in for the server's player (host stand-in, see README): chat goes to the console as plain text.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final LocalPlayer client;

    public ServerPlayer(MinecraftServer server, String name) {
        super(name, false, null);
        this.server = server;
        this.client = new LocalPlayer(this);
    }

    /**
     * Closing clears both players' menus at once here, where Minecraft's server sends the client a
     * close-container packet.
     */
    public void m_6915_() {
        f_36096_ = null;
        client.f_36096_ = null;
        Minecraft.m_91087_().show(client, null);
    }

    public void m_213846_(Component message) {
        Main.print("[chat " + name + "] " + message.getString().replaceAll("§.", ""));
    }

    public MinecraftServer m_20194_() { return server; }
}
