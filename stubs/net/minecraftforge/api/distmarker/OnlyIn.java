// Stand-in for Forge's side-only mark (host stand-in, see README).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
