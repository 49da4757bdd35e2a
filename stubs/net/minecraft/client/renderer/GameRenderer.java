// Stand-in for Minecraft's game renderer (host stand-in, see README): no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() { return null; }
}
