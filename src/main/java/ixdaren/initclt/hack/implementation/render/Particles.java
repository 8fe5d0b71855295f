package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {

   public double x;
   public double y;

   public double size;

   public double deltaX;
   public double deltaY;

   public double opacity;
   public Color color;

   private static int compareDoubles(double x, double y) {
      return (x < y) ? -1 : ((x == y) ? 0 : 1);
   }

   public void render2D() {
      RenderUtil.circle(x, y, size, new Color(color.getRed(), color.getGreen(), color.getBlue(), (int)opacity));
   }

   private static boolean isNegative(int n) {
      return n < 0;
   }

   public void updatePosition() {
      this.x += this.deltaX * 2.0;
      this.y += this.deltaY * 2.0;
      this.deltaY *= 0.95;
      this.deltaX *= 0.95;
      this.opacity -= 2.0;

      if (isNegative(compareDoubles(this.opacity, 1.0))) {
         this.opacity = 1.0;
      }
   }

   public void init(final double x, final double y, final double deltaX, final double deltaY, final double size, final Color color) {
      this.x = x;
      this.y = y;
      this.deltaX = deltaX;
      this.deltaY = deltaY;
      this.size = size;
      this.opacity = 254.0;
      this.color = color;
   }
}
