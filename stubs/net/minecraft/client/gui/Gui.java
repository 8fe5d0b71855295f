// Stand-in for the game's Gui base (host program, see README): headless, nothing is drawn.
package net.minecraft.client.gui;

/**
 * Only drawCenteredString calls out; other draws are empty, unlike the game's Gui.
 */
public class Gui
{
    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor)
    {
    }

    public void drawCenteredString(FontRenderer fontRendererIn, String text, double x, double y, int color)
    {
        fontRendererIn.drawStringWithShadow(text, (float)(x - fontRendererIn.getStringWidth(text) / 2), (float)y, color);
    }

    public static void drawRect(double left, double top, double right, double bottom, int color)
    {
    }

    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, int width, int height, float textureWidth, float textureHeight)
    {
    }
}
