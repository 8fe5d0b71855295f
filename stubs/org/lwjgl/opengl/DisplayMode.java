// Stand-in for LWJGL 2's DisplayMode (see README): a screen mode's size, colour depth and refresh rate.
package org.lwjgl.opengl;

/**
 * No equals or hashCode here, unlike LWJGL's, so modes with equal values differ.
 */
public final class DisplayMode {
    private final int width;
    private final int height;
    private final int bpp;
    private final int freq;

    public DisplayMode(int width, int height, int bpp, int freq) {
        this.width = width;
        this.height = height;
        this.bpp = bpp;
        this.freq = freq;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getBitsPerPixel() {
        return this.bpp;
    }

    public int getFrequency() {
        return this.freq;
    }
}
