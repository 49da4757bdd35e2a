// Stand-in for Minecraft's input key constants (host stand-in, see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int value) {
        public int m_84873_() { return value; }
    }
}
