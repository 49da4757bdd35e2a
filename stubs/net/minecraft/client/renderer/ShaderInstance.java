// Stand-in for Minecraft's shader (host stand-in, see README).
package net.minecraft.client.renderer;

public class ShaderInstance {}
