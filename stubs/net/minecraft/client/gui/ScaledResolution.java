// Stand-in for the game's scaled resolution (host program, see README): the window size divided by
// the largest scale that keeps at least 320 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
    private int scaledWidth;
    private int scaledHeight;

    public ScaledResolution(Minecraft mc)
    {
        int scaleFactor = 1;

        while (mc.displayWidth / (scaleFactor + 1) >= 320 && mc.displayHeight / (scaleFactor + 1) >= 240)
        {
            ++scaleFactor;
        }

        // The gui scale setting is ignored in this stub, and sizes round down where the game
        // rounds up: 1001 / 3 gives 333 here and 334 in the game.
        this.scaledWidth = mc.displayWidth / scaleFactor;
        this.scaledHeight = mc.displayHeight / scaleFactor;
    }

    public int getScaledWidth()
    {
        return this.scaledWidth;
    }

    public int getScaledHeight()
    {
        return this.scaledHeight;
    }

    public double getScaledWidth_double()
    {
        return this.scaledWidth;
    }

    public double getScaledHeight_double()
    {
        return this.scaledHeight;
    }
}
