/*
 * Sets the speed of the client's game Timer by reading it through reflection from a Minecraft
 * field whose name comes from a string table. The static block fills the int table before the
 * string table, because decoding strings indexes the int table. setTimerSpeed relies on both
 * tables being ready. Its reflection calls throw if the field is absent or does not hold a Timer.
 */
package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC {
   private static int[] intConstants;
   private static String[] stringConstants;

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static void initIntConstants() {
      intConstants = new int[]{(0xa8 ^ 0x90 ^ (0xf2 ^ 0x87)) & (0x3c ^ 0x63 ^ (0x1a ^ 8) ^ -" ".length()), " ".length()};
   }

   private static void initStringConstants() {
      // intConstants[1] is the length of a one-space string, so the table holds exactly one entry.
      stringConstants = new String[intConstants[1]];
      stringConstants[intConstants[0]] = decryptString("", "");
   }

   static {
      initIntConstants();
      initStringConstants();
   }

   public static void setTimerSpeed(float value) throws Exception {
      Field f = Minecraft.class.getDeclaredField(stringConstants[intConstants[0]]);
      // intConstants[1] is one, so this passes true and turns off access checks for the field.
      f.setAccessible(intConstants[1] != 0);
      Timer timer = (Timer)f.get(Minecraft.getMinecraft());
      timer.timerSpeed = value;
   }

   // Base64-decodes the input, then XORs each character with the repeating key
   private static String decryptString(String str, String key) {
      // The text is decoded before the loop, so the key applies to the decoded characters.
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] chars = key.toCharArray();
      int i = intConstants[0];

      for(char c : str.toCharArray()) {
         stringBuilder.append((char)(c ^ chars[i % chars.length]));
         "".length();
         ++i;
         "".length();
         if ("   ".length() < ((0x98 ^ 0xb6) & ~(0 ^ 0x2e))) {
            return null;
         }
      }

      return String.valueOf(stringBuilder);
   }
}
