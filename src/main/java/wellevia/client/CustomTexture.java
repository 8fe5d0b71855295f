/*
 * Holds one texture binding: the texture unit, the path it came from and the texture object. All
 * three are set only through the constructor and read through getters. The static block fills a
 * small integer table first, then builds three text pieces from it. toString joins those pieces
 * with the unit, path and GL texture id.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {
   private String path = null;
   private ITextureObject texture = null;
   /**
    * Starts at constants[0], which is -1, and is replaced by the constructor. The table already
    * exists here because static initialization finishes before any instance is built.
    */
   private int textureUnit = constants[0];
   private static String[] labels;
   private static int[] constants;

   static {
      initConstants();
      initLabels();
   }
   
   private static boolean lessThan(int left, int right) {
      return left < right;
   }
   
   // Base64-decodes the text and XORs each character with the repeating key.
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder sb = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      // Key position and character position both start at constants[1], which is 0, and advance
      // together.
      int keyIndex = CustomTexture.constants[1];
      final char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = CustomTexture.constants[1];
      while (lessThan(i, length)) {
         final char c = chars[i];
         // The modulo repeats the key. For example, with a 3-character key, character 4 is XORed
         // with keyChars[1].
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
         if ("   ".length() / (8 + 105 - 110 + 89 ^ 95 + 104 - 87 + 28) == "   ".length()) {
            return null;
         }
      }
      return String.valueOf(sb);
   }
   
   public CustomTexture(final int textureUnit, final String path, final ITextureObject texture) {
      this.textureUnit = textureUnit;
      this.path = path;
      this.texture = texture;
   }
   
   private static void initConstants() {
      CustomTexture.constants = new int[6];
      CustomTexture.constants[0] = -1;
      CustomTexture.constants[1] = 0;
      CustomTexture.constants[2] = 1;
      CustomTexture.constants[3] = 2;
      CustomTexture.constants[4] = 3;
      CustomTexture.constants[5] = 8;
   }
   
   public String getPath() {
      return this.path;
   }
   
   private static void initLabels() {
      CustomTexture.labels = new String[CustomTexture.constants[4]];
      CustomTexture.labels[CustomTexture.constants[1]] = desDecrypt("", "");
      CustomTexture.labels[CustomTexture.constants[2]] = desDecrypt("", "");
      CustomTexture.labels[CustomTexture.constants[3]] = xorDecode("", "");
   }
   
   public int getTextureUnit() {
      return this.textureUnit;
   }
   
   @Override
   public String toString() {
      // Produces labels[0] + unit + labels[1] + path + labels[2] + GL id. It calls getGlTextureId
      // on texture, so texture must be non-null when this runs.
      return String.valueOf(new StringBuilder(CustomTexture.labels[CustomTexture.constants[1]]).append(this.textureUnit).append(CustomTexture.labels[CustomTexture.constants[2]]).append(this.path).append(CustomTexture.labels[CustomTexture.constants[3]]).append(this.texture.getGlTextureId()));
   }
   
   public ITextureObject getTexture() {
      return this.texture;
   }
   
   // Decrypts Base64 DES ciphertext with a key derived from the digest of the given key text.
   private static String desDecrypt(final String encrypted, final String key) {
      try {
         // The digest bytes are cut to constants[5], which is 8 bytes. That is the key length DES
         // expects, and Arrays.copyOf would zero-pad a shorter digest.
         final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CustomTexture.constants[5]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(CustomTexture.constants[3], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
}
