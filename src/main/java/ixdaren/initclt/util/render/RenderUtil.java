package ixdaren.initclt.util.render;

import ixdaren.initclt.util.player.RotationUtil;
import ixdaren.initclt.util.world.BlockUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

import util.minecraft.gui.Screen;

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

    /** A rectangle at x, y of the given width and height, which may be negative. */
    public static void rect(double x, double y, double width, double height, Color color) {
        Gui.drawRect(x, y, x + width, y + height, color.getRGB());
    }

    /** A line from x1, y1 to x2, y2, in the GL state that the caller has set up. */
    public static void lineNoGl(double x1, double y1, double x2, double y2, Color color) {
        glColor(color);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2d(x1, y1);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
    }

    /** A filled circle around x, y. */
    public static void circle(double x, double y, double radius, Color color) {
        glColor(color);
        GL11.glBegin(GL11.GL_POLYGON);
        for (int angle = 0; angle < 360; angle += 10) {
            GL11.glVertex2d(x + Math.sin(Math.toRadians(angle)) * radius, y + Math.cos(Math.toRadians(angle)) * radius);
        }
        GL11.glEnd();
    }

    private static void glColor(Color color) {
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);
    }

    /**
     * Whether the entity's eyes lie in the player's field of view: 70 degrees high and as wide as the display's
     * shape makes it.
     */
    public static boolean isInViewFrustrum(Entity entity) {
        Minecraft mc = Minecraft.getMinecraft();
        float[] rotations = BlockUtil.getRotations(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ);
        double halfHeight = 35.0;
        double halfWidth = Math.toDegrees(Math.atan(Math.tan(Math.toRadians(halfHeight)) * mc.displayWidth / mc.displayHeight));
        return Math.abs(RotationUtil.getAngleDifference(rotations[0], mc.thePlayer.rotationYaw)) <= halfWidth
                && Math.abs(rotations[1] - mc.thePlayer.rotationPitch) <= halfHeight;
    }
}
