/*
 * Downloads a player's cape image and registers it as a texture, then points the player at that
 * texture once the download finishes. downloadCape builds the URL and the texture key from strings
 * prepared when the class loads. If the texture manager already holds a finished download under
 * that key, it reuses it; otherwise it starts a ThreadDownloadImageData, whose buffer callback
 * runs parseCape to copy the image onto a canvas grown by doubling. The static block fills
 * intConstants first, because the string table takes its size and slot indices from it.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils {
   private static int[] intConstants;
   private static String[] stringConstants;

   static {
      initIntConstants();
      initStringConstants();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isAtLeast(int value, int other) {
      return value >= other;
   }

   private static boolean isLessThan(int value, int other) {
      return value < other;
   }

   /**
    * Does nothing for a null or empty name. The URL is prefix + name + suffix, and the texture key
    * is built from that URL's base name, so the same player always maps to the same key.
    */
   public static void downloadCape(final AbstractClientPlayer player) {
      String name = player.getNameClear();
      if (isNotNull(name) && isZero(name.isEmpty() ? 1 : 0)) {
         final String capeUrl =
            String.valueOf(
               new StringBuilder(stringConstants[intConstants[0]]).append(name).append(stringConstants[intConstants[1]])
            );
         final String baseName = FilenameUtils.getBaseName(capeUrl);
         final ResourceLocation resourceLocation =
            new ResourceLocation(String.valueOf(new StringBuilder(stringConstants[intConstants[2]]).append(baseName)));
         TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();
         ITextureObject texture = textureManager.getTexture(resourceLocation);
         // For an existing download under this key, the cape is assigned only when imageFound is
         // true. A finished failure returns without retrying. A pending download (imageFound still
         // null) falls through, and a new download replaces it under the same key.
         if (isNotNull(texture) && isNonZero(texture instanceof ThreadDownloadImageData ? 1 : 0)) {
            ThreadDownloadImageData downloadImageData = (ThreadDownloadImageData)texture;
            if (isNotNull(downloadImageData.imageFound)) {
               if (isNonZero(downloadImageData.imageFound.booleanValue() ? 1 : 0)) {
                  player.setLocationOfCape(resourceLocation);
               }

               return;
            }
         }

         // parseUserSkin reshapes the downloaded image, and skinAvailable assigns the cape only
         // after the texture has been loaded.
         IImageBuffer imageBuffer = new IImageBuffer() {
            ImageBufferDownload ibd = new ImageBufferDownload();

            @Override
            public BufferedImage parseUserSkin(BufferedImage image) {
               return CapeUtils.parseCape(image);
            }

            @Override
            public void skinAvailable() {
               player.setLocationOfCape(resourceLocation);
            }
         };
         // Passes no cache file and no fallback location, so the image comes only from capeUrl.
         // The pipeline flag is true because intConstants[1] is the length of a one-character
         // string.
         ThreadDownloadImageData threadDownloadImageData = new ThreadDownloadImageData(null, capeUrl, null, imageBuffer);
         threadDownloadImageData.pipeline = intConstants[1] != 0;
         textureManager.loadTexture(resourceLocation, threadDownloadImageData);
         "".length();
      }
   }

   /**
    * Starts from a base size and doubles width and height together until both cover the source
    * image, which keeps the base aspect ratio. For example, if the base were 10 by 5, a 25 by 8
    * image would grow twice, to 40 by 20.
    */
   public static BufferedImage parseCape(BufferedImage image) {
      int width = intConstants[3];

      int height;
      "".length();
      if (null != null) {
         return null;
      }

      // double the texture size until the image fits
      for (height = intConstants[4]; !isAtLeast(width, image.getWidth()) || !isAtLeast(height, image.getHeight()); height *= intConstants[2]) {
         width *= intConstants[2];
      }

      // The type argument is 2, which BufferedImage defines as TYPE_INT_ARGB, so the padding
      // outside the copied image stays transparent.
      BufferedImage cape = new BufferedImage(width, height, intConstants[2]);
      Graphics graphics = cape.getGraphics();
      // The source is drawn at the same offset on both axes, and the rest of the larger canvas is
      // left empty.
      graphics.drawImage(image, intConstants[0], intConstants[0], null);
      "".length();
      graphics.dispose();
      return cape;
   }

   private static void initIntConstants() {
      intConstants = new int[6];
      intConstants[0] = (37 + 201 - 76 + 69 ^ 63 + 97 - 26 + 41) & (52 + 201 - 217 + 167 ^ 9 + 47 - 12 + 87 ^ -" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = 0x40 ^ 0;
      intConstants[4] = 0x28 ^ 0x36 ^ (0x3b ^ 5);
      intConstants[5] = "   ".length();
   }

   /**
    * Fills three slots, read by downloadCape as the URL prefix, the URL suffix and the texture
    * path prefix.
    */
   private static void initStringConstants() {
      stringConstants = new String[intConstants[5]];
      stringConstants[intConstants[0]] = decodeBase64Xor("", "");
      stringConstants[intConstants[1]] = decodeBase64Xor("", "");
      stringConstants[intConstants[2]] = decryptAes("", "");
   }

   /**
    * Uses the digest of the UTF-8 key as the cipher key, and decodes the data from Base64 before
    * decrypting it. Mode 2 is Cipher.DECRYPT_MODE. Any exception prints its trace and returns null
    * for that slot.
    */
   private static String decryptAes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
            ""
         );
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the data, then XORs each char with the repeating key
   private static String decodeBase64Xor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while (isLessThan(i, length)) {
         char c = chars[i];
         // The key wraps around through the modulo: a three-character key applies characters 0, 1,
         // 2, 0, 1, and so on. The XOR works on the decoded UTF-8 characters, not on the raw
         // bytes.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (null != null) {
            return null;
         }
      }

      return String.valueOf(builder);
   }
}
