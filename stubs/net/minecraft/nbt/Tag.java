// Stand-in for Minecraft's NBT tag (host stand-in, see README).
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {}
