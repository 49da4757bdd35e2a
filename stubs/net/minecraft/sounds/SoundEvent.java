// Stand-in for Minecraft's sound event (host stand-in, see README).
package net.minecraft.sounds;

public record SoundEvent(String name) {}
