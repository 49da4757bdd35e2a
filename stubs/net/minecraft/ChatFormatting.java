// Stand-in for Minecraft's chat formatting codes (host stand-in, see README).
package net.minecraft;

public enum ChatFormatting {
    YELLOW, BOLD, RED, GREEN, GRAY, DARK_GRAY, DARK_GREEN
}
