// Stand-in for LWJGL 2's ARBShaderObjects (see README): headless, no driver behind it.
// It hands out one location per program and uniform name (-1 for no program); uploads do nothing.
package org.lwjgl.opengl;

import java.util.HashMap;
import java.util.Map;

public class ARBShaderObjects {
    private static final Map<String, Integer> locations = new HashMap<>();

    public static int glGetUniformLocationARB(int programObj, CharSequence name) {
        if (programObj <= 0) {
            return -1;
        }
        return locations.computeIfAbsent(programObj + ":" + name, k -> locations.size());
    }

    /**
     * Does nothing here, unlike LWJGL, which sets the uniform on the current program.
     */
    public static void glUniform1iARB(int location, int v0) {
    }

    public static void glUniform4fARB(int location, float v0, float v1, float v2, float v3) {
    }
}
