package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityEnderChest;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "ChestESP", description = "Draw a box around chests", category = Category.RENDER)
public class ChestESP extends Hack {

   private final ModeSetting mode;

   private static String[] encodedStrings;
   private static int[] intConstants;

   static {
      initIntConstants();
      initStringTable();

   }

   private static String decryptAes(String encryptedText, String key) {
      try {
         SecretKeySpec sks = new SecretKeySpec(
                 MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))
                 , "");

         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], sks);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static void initIntConstants() {
      intConstants = new int[6];
      intConstants[0] = (0x45 ^ 0x0E) & ~(0x75 ^ 0x3E);
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = ~0xD99 & 0x2D99;
      intConstants[5] = 0x5F ^ 0x5B;
   }

   private static String decodeXorBase64(String input, String key) {
      input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] inputChars = input.toCharArray();
      for (int length = inputChars.length, j = intConstants[0]; j < length; j++) {
         final char inputChar = inputChars[j];
         result.append((char)(inputChar ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return String.valueOf(result);
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static boolean intsEqual(int n, int n2) {
      return n == n2;
   }

   public ChestESP() {
      this.mode = new ModeSetting(encodedStrings[intConstants[0]], this, encodedStrings[intConstants[1]], new String[]{encodedStrings[intConstants[2]]});
   }

   @Override
   public void onRender3DEvent(Render3DEvent event) {
      String selectedMode;
      switch ((selectedMode = this.mode.getMode()).hashCode()) {
         case 1618 : {
            if (!isZero(selectedMode.equals(encodedStrings[intConstants[3]]) ? 1 : 0)) {
               GL11.glPushAttrib(intConstants[4]);
               GL11.glPushMatrix();
               int index = intConstants[0];
               final Iterator<TileEntity> entities = mc.theWorld.loadedTileEntityList.iterator();

               while (!isZero(entities.hasNext() ? 1 : 0)) {
                  final TileEntity tileEntity = entities.next();
                  if (isZero(tileEntity instanceof TileEntityChest ? 1 : 0) && !isNonZero(tileEntity instanceof TileEntityEnderChest ? 1 : 0)) {
                     continue;
                  }
                  this.render(index, tileEntity);
                  index++;
               }

               GL11.glPopMatrix();
               GL11.glPopAttrib();
               break;
            }
            break;
         }
      }
   }

   private void render(final int index, final TileEntity tileEntity) {
      GL11.glPushMatrix();

      final RenderManager renderManager = mc.getRenderManager();

      double x = (tileEntity.getPos().getX()) + 0.5 - renderManager.renderPosX;
      double y = tileEntity.getPos().getY() - renderManager.renderPosY;
      double z = (tileEntity.getPos().getZ()) + 0.5 - renderManager.renderPosZ;

      GL11.glTranslated(x, y, z);					// Translate to the location of our entity
      GL11.glRotated(-renderManager.playerViewY, 0D, 1D, 0D);

      double axisX;
      if (intsEqual(mc.gameSettings.thirdPersonView, intConstants[2])) {
         axisX = -1.0;
         "".length();
         if (" ".length() == ((0xF3 ^ 0x90) & ~(0x4B ^ 0x28))) {
            return;
         }
      } else {
         axisX = 1.0;
      }
      GL11.glRotated(renderManager.playerViewX, axisX, 0D, 0D);	// Rotate the camera.

      float scale = 0.01f;								// Fixed scale, flipped on X and Y.
      GL11.glScalef(-(scale), -(scale), (scale));

      final Color themeColor = new Color(Client.CLIENT_THEME_COLOR);
      final float offset = renderManager.playerViewX * 0.5F;

      // The actual rendering
      RenderUtil.lineNoGl(-50, offset, 50, offset, themeColor);
      RenderUtil.lineNoGl(-50, -95 + offset, -50, offset, themeColor);
      RenderUtil.lineNoGl(-50, -95 + offset, 50, -95 + offset, themeColor);
      RenderUtil.lineNoGl(50, -95 + offset, 50, offset, themeColor);

      GL11.glPopMatrix();								// Pop the matrix for the next entity to render
   }

   private static void initStringTable() {
      encodedStrings = new String[intConstants[5]];
      encodedStrings[intConstants[0]] = decryptAes("", "");
      encodedStrings[intConstants[1]] = decryptAes("", "");
      encodedStrings[intConstants[2]] = decodeXorBase64("", "");
      encodedStrings[intConstants[3]] = decodeXorBase64("", "");
   }

}
