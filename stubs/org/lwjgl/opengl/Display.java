// Stand-in for LWJGL 2's Display (host program, see README): no window; a fixed size.
package org.lwjgl.opengl;

public class Display {
    public static int getWidth() {
        return 854;
    }

    public static int getHeight() {
        return 480;
    }
}
