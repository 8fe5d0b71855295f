// Stand-in for LWJGL 2's Vector3f (see README): a vector of three floats.
package org.lwjgl.util.vector;

public class Vector3f {
    public float x;
    public float y;
    public float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
