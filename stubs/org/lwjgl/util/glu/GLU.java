// Stand-in for LWJGL 2's GLU (host program, see README): the projection of a point to window coordinates, with the
// column-major matrices that GL gives.
package org.lwjgl.util.glu;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLU {
    public static boolean gluProject(float objx, float objy, float objz, FloatBuffer modelMatrix, FloatBuffer projMatrix, IntBuffer viewport, FloatBuffer winPos) {
        float[] in = {objx, objy, objz, 1.0F};
        float[] eye = multiply(modelMatrix, in);
        float[] clip = multiply(projMatrix, eye);
        if (clip[3] == 0.0F) {
            return false;
        }
        float x = clip[0] / clip[3];
        float y = clip[1] / clip[3];
        float z = clip[2] / clip[3];
        winPos.put(0, viewport.get(0) + viewport.get(2) * (x + 1.0F) / 2.0F);
        winPos.put(1, viewport.get(1) + viewport.get(3) * (y + 1.0F) / 2.0F);
        winPos.put(2, (z + 1.0F) / 2.0F);
        return true;
    }

    private static float[] multiply(FloatBuffer matrix, float[] vector) {
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                out[row] += matrix.get(col * 4 + row) * vector[col];
            }
        }
        return out;
    }
}
