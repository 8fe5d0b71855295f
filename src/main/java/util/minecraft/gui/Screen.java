/*
 * Draws HUD shapes and text through a shared FontRenderer and Minecraft's Gui.drawRect.
 * drawRectWithShadow stacks five enlarged rounded rectangles under the main one, and drawRect
 * builds each of them from nine strips. The static block takes the client's default font renderer,
 * so Minecraft must exist when this class loads. changeRenderer replaces that renderer for every
 * later text call.
 */
package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen {
   private static int[] intConstants;
   /**
    * Both drawString overloads draw through this field, so a change affects all later text.
    */
   static FontRenderer renderer;

   public static void changeRenderer(FontRenderer fontRenderer) {
      renderer = fontRenderer;
   }

   // Draws a rounded rectangle surrounded by five translucent, darkened outlines
   public static void drawRectWithShadow(double left, double top, double right, double bottom, int color) {
      Color base = new Color(color);
      // new Color(int) ignores any alpha in color, so the shadow keeps only the RGB and takes its
      // alpha from intConstants[0].
      Color shadow = new Color(base.getRed(), base.getGreen(), base.getBlue(), intConstants[0]);
      // The outlines grow one unit per layer and are drawn before the main shape so it covers
      // their centers; where the translucent layers overlap, the shade builds up near the edge.
      drawRect(left - 1.0, top - 1.0, right + 1.0, bottom + 1.0, shadow.darker().darker().getRGB());
      drawRect(left - 2.0, top - 2.0, right + 2.0, bottom + 2.0, shadow.darker().darker().getRGB());
      drawRect(left - 3.0, top - 3.0, right + 3.0, bottom + 3.0, shadow.darker().darker().getRGB());
      drawRect(left - 4.0, top - 4.0, right + 4.0, bottom + 4.0, shadow.darker().darker().getRGB());
      drawRect(left - 5.0, top - 5.0, right + 5.0, bottom + 5.0, shadow.darker().darker().getRGB());
      drawRect(left, top, right, bottom, color);
   }

   public static double percent(long x, long y) {
      // Divides in double, so 25 of 200 gives 12.5, and a zero y yields infinity or NaN instead of
      // throwing.
      return x * 100.0 / y;
   }

   private static void initIntConstants() {
      intConstants = new int[]{0x8c ^ 0xa7 ^ (0x34 ^ 5), "  ".length()};
   }

   static {
      initIntConstants();
      renderer = Minecraft.getMinecraft().fontRendererObj;
   }

   // Draws a rectangle with rounded corners built from thin strips
   public static void drawRect(double left, double top, double right, double bottom, int color) {
      // The top four strips step inward by 0.5 for every 0.25 down to round the corners; the
      // middle strip spans top+1 to bottom-1, and the bottom four mirror the top.
      Gui.drawRect(left + 2.0, top, right - 2.0, top + 0.25, color);
      Gui.drawRect(left + 1.5, top + 0.25, right - 1.5, top + 0.5, color);
      Gui.drawRect(left + 1.0, top + 0.5, right - 1.0, top + 0.75, color);
      Gui.drawRect(left + 0.5, top + 0.75, right - 0.5, top + 1.0, color);
      Gui.drawRect(left, top + 1.0, right, bottom - 1.0, color);
      Gui.drawRect(left + 0.5, bottom - 1.0, right - 0.5, bottom - 0.75, color);
      Gui.drawRect(left + 1.0, bottom - 0.75, right - 1.0, bottom - 0.5, color);
      Gui.drawRect(left + 1.5, bottom - 0.5, right - 1.5, bottom - 0.25, color);
      Gui.drawRect(left + 2.0, bottom - 0.25, right - 2.0, bottom, color);
   }

   public static void drawString(String text, int leftSpacing, int topSpacing, int width, int height, int color, boolean shadow) {
      // intConstants[1] is two, so the text is centered: leftSpacing 10, width 100 and text width
      // 40 give x = 10 + 50 - 20 = 40. Integer division can drop half a pixel.
      renderer.drawString(text, leftSpacing + width / intConstants[1] - renderer.getStringWidth(text) / intConstants[1], topSpacing + height / intConstants[1] - renderer.FONT_HEIGHT / intConstants[1], color, shadow);
      "".length();
   }

   public static void drawString(String text, int leftSpacing, int topSpacing, int color, boolean shadow) {
      // Unlike the overload above, this draws at the given corner without centering.
      renderer.drawString(text, leftSpacing, topSpacing, color, shadow);
      "".length();
   }
}
