// Stand-in for Minecraft's key binding (host stand-in, see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(int keyCode) { this.key = new InputConstants.Key(keyCode); }

    public InputConstants.Key getKey() { return key; }
}
