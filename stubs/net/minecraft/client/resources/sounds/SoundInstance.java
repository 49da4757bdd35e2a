// Stand-in for Minecraft's sound instance (host stand-in, see README).
package net.minecraft.client.resources.sounds;

public interface SoundInstance {}
