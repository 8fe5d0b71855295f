package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

// Stand-in for LWJGL 2's GL11 (host program, see README): headless, there is no GL context and the calls do nothing.
public class GL11 {
    public static final int GL_LINES = 0x1;
    public static final int GL_POLYGON = 0x9;
    public static final int GL_QUADS = 0x7;

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glGetFloat(int pname, FloatBuffer params) {
    }

    public static void glGetInteger(int pname, IntBuffer params) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex2d(double x, double y) {
    }
}
