// Stand-in for LWJGL 2's GL11 (see README): headless, the calls do nothing; texture names are counted up.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GL11 {
    public static final int GL_NO_ERROR = 0;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_WRAP_S = 0x2802;
    public static final int GL_TEXTURE_WRAP_T = 0x2803;
    public static final int GL_CLAMP = 0x2900;
    public static final int GL_REPEAT = 0x2901;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_RGBA = 0x1908;
    public static final int GL_LINES = 0x1;
    public static final int GL_POLYGON = 0x9;
    public static final int GL_QUADS = 0x7;

    private static int lastTexture;

    /**
     * Names count up from 1 across all calls; a driver may hand out any unused name.
     */
    public static int glGenTextures() {
        return ++lastTexture;
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glTexParameteri(int target, int pname, int param) {
    }

    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, IntBuffer pixels) {
    }

    /**
     * Always GL_NO_ERROR here, whatever was called before.
     */
    public static int glGetError() {
        return GL_NO_ERROR;
    }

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

    /**
     * These two queries leave params unchanged, unlike GL, which writes the queried values into
     * it.
     */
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
