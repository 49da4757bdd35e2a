// Stand-in for the Minecraft client (host stand-in, see README): one screen of 427 x 240, for the player at the keyboard.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    public final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Runs at once; the client queues off-thread tasks.
     */
    public void execute(Runnable task) { task.run(); }

    public void show(LocalPlayer player, Screen screen) {
        player.screen = screen;
        if (player == f_91074_) f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
