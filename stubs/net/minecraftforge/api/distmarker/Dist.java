// Stand-in for Forge's side marker (host stand-in, see README).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
