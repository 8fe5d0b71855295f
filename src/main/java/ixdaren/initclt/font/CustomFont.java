package ixdaren.initclt.font;

import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class CustomFont {

    public static final CustomFont FONT_MANAGER = new CustomFont();

    private final Map<String, TTFFontRenderer> fonts = new HashMap<>();

    public TTFFontRenderer getFont(String name) {
        return fonts.computeIfAbsent(name, key -> new TTFFontRenderer(Font.decode(key)));
    }

    /** Draws the text in the client's font, centred on x. */
    public static void drawCenteredString(String text, double x, double y, int color) {
        TTFFontRenderer font = FONT_MANAGER.getFont("SansSerif-18");
        font.drawString(text, (float) (x - font.getWidth(text) / 2.0), (float) y, color);
    }
}
