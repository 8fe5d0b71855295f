package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;

@ModuleInfo(name = "Health", description = "Shows your health under your crosshair", category = Category.RENDER)
public class Health extends Hack {

   private static int[] healthConstants;

   static {
      initHealthConstants();
   }

   public Health() {

   }

   private static boolean isLessThan(int a0, int a1) {
      return a0 < a1;
   }

   @Override
   public void onRender2DEvent(final Render2DEvent event) {
      final ScaledResolution scaledResolution = new ScaledResolution(mc);
      String health = String.valueOf(new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth()))));

      float x = (scaledResolution.getScaledWidth() / healthConstants[0]) - (fontRenderer.getWidth(health) / 2.0F);
      float y = (scaledResolution.getScaledHeight() / healthConstants[0]) + healthConstants[1];
      int color = healthConstants[2];

      if (isLessThan(Math.round(mc.thePlayer.getHealth()), healthConstants[3])) {
         color = Color.red.getRGB();
         "".length();
         if (" ".length() > ((0x68 ^ 0x25) & (0x49 ^ 0x7F ^ (0xDD ^ 0xA7) ^ -" ".length()))) {
            return;
         }
      } else if (isLessThan(Math.round(mc.thePlayer.getHealth()), healthConstants[4])) {
         color = Color.yellow.getRGB();
         "".length();
         if (" ".length() <= ((0xAE ^ 0x86) & ~(0x16 ^ 0x3E))) {
            return;
         }
      } else {
         color = Color.green.getRGB();
      }
      RenderUtil.roundedRect(x, y + 4.0F,
              fontRenderer.getWidth(health) + 1.0F,
              fontRenderer.getHeight(), 4.0,
              new Color(healthConstants[5]
                      , healthConstants[5]
                      , healthConstants[5]
                      , healthConstants[6]));
      fontRenderer.drawString(health, x + 1.0F, y + 4.0F, color);
   }

   private static void initHealthConstants() {
      (healthConstants = new int[7])[0] = "  ".length();
      healthConstants[1] = 0x9F ^ 0x9B;
      healthConstants[2] = -" ".length();
      healthConstants[3] = 0xB ^ 0xD;
      healthConstants[4] = 0x79 ^ 0x77;
      healthConstants[5] = (0x91 ^ 0xB8) & ~(0x70 ^ 0x59);
      healthConstants[6] = 21 + 38 - -7 + 67 ^ 167 + 54 - 200 + 174;
   }
}
