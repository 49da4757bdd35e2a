// Stand-in for Minecraft's level (host stand-in, see README).
package net.minecraft.world.level;

public record Level(boolean clientSide) {
    public boolean m_5776_() { return clientSide; }
}
