// Stand-in for Minecraft's formatted text (host stand-in, see README): plain text only.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
