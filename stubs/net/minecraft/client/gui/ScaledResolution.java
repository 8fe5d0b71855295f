package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

// Stand-in for the game's ScaledResolution (host program, see README): the display at a fixed GUI scale of 2.
public class ScaledResolution {
    private final int scaleFactor = 2;
    private final double scaledWidthD;
    private final double scaledHeightD;

    public ScaledResolution(Minecraft mc) {
        scaledWidthD = mc.displayWidth / (double) scaleFactor;
        scaledHeightD = mc.displayHeight / (double) scaleFactor;
    }

    public int getScaledWidth() {
        return (int) Math.ceil(scaledWidthD);
    }

    public int getScaledHeight() {
        return (int) Math.ceil(scaledHeightD);
    }

    public double getScaledWidth_double() {
        return scaledWidthD;
    }

    public double getScaledHeight_double() {
        return scaledHeightD;
    }
}
