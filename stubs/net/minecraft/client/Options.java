// Stand-in for Minecraft's client options (host stand-in, see README).
package net.minecraft.client;

public class Options {
    public boolean f_92125_;
    public final KeyMapping f_92092_ = new KeyMapping(69);
}
