// Stand-in for Forge's container item handler (host stand-in, see README).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;

/**
 * None of Forge's item handler methods exist here, only the wrapped container.
 */
public class InvWrapper {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public Container getInv() { return inv; }
}
