// Stand-in for Forge's tooltip event (host stand-in, see README).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class RenderTooltipEvent extends Event {
    public static class Pre extends RenderTooltipEvent {
        /**
         * No setters here, unlike Forge's setX and setY.
         */
        private final int x;
        private final int y;

        public Pre(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() { return x; }

        public int getY() { return y; }
    }
}
