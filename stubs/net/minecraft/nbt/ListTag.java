// Stand-in for Minecraft's list tag (host stand-in, see README).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {}
