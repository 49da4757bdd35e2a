// Stand-in for Forge's packet direction (host stand-in, see README).
package net.minecraftforge.network;

/**
 * Forge also has login directions; this stub has only the play ones.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
