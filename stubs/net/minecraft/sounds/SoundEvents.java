// Stand-in for Minecraft's sound events (host stand-in, see README): the ones the mod plays, named by their fields.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12632_ = new SoundEvent("f_12632_");
    public static final SoundEvent f_12507_ = new SoundEvent("f_12507_");
    public static final SoundEvent f_12509_ = new SoundEvent("f_12509_");
    public static final SoundEvent f_12504_ = new SoundEvent("f_12504_");
}
