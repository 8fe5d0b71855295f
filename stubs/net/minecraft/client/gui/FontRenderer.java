// Stand-in for the game's font renderer (host program, see README): headless, it draws nothing and
// measures text with a fixed width per character.
package net.minecraft.client.gui;

public class FontRenderer
{
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text)
    {
        // Every character counts as 6 here, while the game uses each glyph's own width and skips §
        // formatting codes.
        return text == null ? 0 : text.length() * 6;
    }

    /** Draws nothing; returns the x after the text, as the game does. */
    public int drawStringWithShadow(String text, float x, float y, int color)
    {
        return this.drawString(text, x, y, color, true);
    }

    /** Draws nothing; returns the x after the text, as the game does. */
    public int drawString(String text, float x, float y, int color, boolean dropShadow)
    {
        return (int)x + this.getStringWidth(text);
    }
}
