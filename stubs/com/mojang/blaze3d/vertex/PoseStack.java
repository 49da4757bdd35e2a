// Stand-in for Minecraft's pose stack (host stand-in, see README): only the translation is kept.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>(java.util.List.of(new float[3]));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    /**
     * This stub keeps only a translation, unlike Minecraft, whose pose stack holds full matrices.
     */
    public void m_252880_(float x, float y, float z) { float[] p = poses.peek(); p[0] += x; p[1] += y; p[2] += z; }
    public void m_85849_() { poses.pop(); }
    public int x() { return (int) poses.peek()[0]; }
    public int y() { return (int) poses.peek()[1]; }
}
