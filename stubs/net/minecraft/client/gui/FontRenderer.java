package net.minecraft.client.gui;

// Stand-in for the game's FontRenderer (host program, see README): headless; it measures text (a fixed width per character)
// and draws nothing.
public class FontRenderer {
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color, true);
    }
}
