// Stand-in for Forge's common setup event (host stand-in, see README): queued work runs at once.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /**
     * Forge returns a future here and runs the work later on the main thread.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
