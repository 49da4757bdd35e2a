// Stand-in for Forge's network event (host stand-in, see README): work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        public void enqueueWork(Runnable work) { work.run(); }

        /**
         * Ignored here, where Forge marks the packet as handled.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
