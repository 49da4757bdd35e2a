// Stand-in for Minecraft's click type (host stand-in, see README).
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP
}
