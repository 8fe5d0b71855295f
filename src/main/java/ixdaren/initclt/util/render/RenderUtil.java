package ixdaren.initclt.util.render;

import java.awt.Color;

import util.minecraft.gui.Screen;

/**
 * Drawing helpers and the time between frames, which the event handler measures.
 */
public final class RenderUtil {

    public static float delta2DFrameTime;
    public static float delta3DFrameTime;
    public static long last2DFrame;
    public static long last3DFrame;

    private RenderUtil() {
    }

    /** A rectangle with rounded corners, at x, y and of the given size. */
    public static void roundedRect(double x, double y, double width, double height, double radius, Color color) {
        Screen.drawRect(x, y, x + width, y + height, color.getRGB());
    }
}
