// Stand-in for Minecraft's tooltip flag (host stand-in, see README).
package net.minecraft.world.item;

public interface TooltipFlag {
    record Default(boolean advanced, boolean creative) implements TooltipFlag {}
}
