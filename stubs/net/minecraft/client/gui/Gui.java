package net.minecraft.client.gui;

// Stand-in for the game's Gui (host program, see README): headless, nothing is drawn.
public class Gui {
    public static void drawRect(double left, double top, double right, double bottom, int color) {
    }

    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    public void drawCenteredString(FontRenderer fontRendererIn, String text, double x, double y, int color) {
        fontRendererIn.drawStringWithShadow(text, (float) (x - fontRendererIn.getStringWidth(text) / 2.0), (float) y, color);
    }
}
