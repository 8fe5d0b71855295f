// Stand-in for the game's video settings screen (host program, see README): only the static helpers
// the video settings screens of the project call.
package net.minecraft.client.gui;

public class GuiVideoSettings extends GuiScreen
{
    public static int getButtonWidth(GuiButton button)
    {
        return button.width;
    }

    public static int getButtonHeight(GuiButton button)
    {
        return button.height;
    }

    public static void drawGradientRect(GuiScreen gui, int left, int top, int right, int bottom, int startColor, int endColor)
    {
        gui.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }
}
