package ixdaren.initclt.font.fontrenderer;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import net.minecraft.client.Minecraft;

public class TTFFontRenderer {

    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final Font font;

    public TTFFontRenderer(Font font) {
        this.font = font;
    }

    public float getWidth(String text) {
        return (float) font.getStringBounds(text, CONTEXT).getWidth();
    }

    public float getHeight() {
        return font.getLineMetrics("A", CONTEXT).getHeight();
    }

    public void drawString(String text, float x, float y, int color) {
        Minecraft.getMinecraft().fontRendererObj.drawString(text, x, y, color, false);
    }

    public void drawStringWithShadow(String text, float x, float y, int color) {
        Minecraft.getMinecraft().fontRendererObj.drawString(text, x, y, color, true);
    }
}
