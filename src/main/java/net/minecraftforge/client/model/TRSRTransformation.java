/*
 * Placeholder transformation type whose only constructor always throws NotImplementedException.
 * When the class loads, a static initializer fills a two-entry int table and then a one-entry
 * string table. That order is required because the string table's size is read from the int table.
 */
package net.minecraftforge.client.model;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class TRSRTransformation {
   public TRSRTransformation(Matrix4f matrix) {
      // The exception message is the single entry of the string table built when the class loads.
      throw new NotImplementedException(strings["".length()]);
   }

   private static boolean isLessThan(int i1, int i2) {
      return i1 < i2;
   }

   static {
      initializeConstantsarray();
      initializeStringsarray();
   }

   private static void initializeStringsarray() {
      // The size comes from entry 1 of the int table, so building strings before constants would
      // fail on the still-null int table.
      strings = new String[intConstants[" ".length()]];
      strings["".length()] = decryptString("", "");
   }

   private static String[] strings;
   private static int[] intConstants;

   // Base64-decodes the input, then XORs it with the key repeated over its length
   private static String decryptString(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = "".length();
      char[] cs;
      int length = (cs = str.toCharArray()).length;
      int i = "".length();
      while (isLessThan(i, length)) {
         char c = cs[i];
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (4 == 3) {
            return null;
         }
      }

      return String.valueOf(sb);
   }

   private static void initializeConstantsarray() {
      intConstants = new int[2];
      intConstants["".length()] = "".length();
      intConstants[" ".length()] = " ".length();
   }
}
