// Stand-in for the game's GlStateManager (host program, see README): headless, GL calls do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translate(float x, float y, float z) {
    }

    public static void scale(float x, float y, float z) {
    }

    public static void disableDepth() {
    }

    public static void enableDepth() {
    }
}
