// Stand-in for Forge's paths (host stand-in, see README).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    public Path path;

    /**
     * This gives null until something sets path, where Forge supplies the game folder.
     */
    public Path get() { return path; }
}
