/*
 * Holds a graphics-library version as major, minor and release numbers plus an optional suffix,
 * and renders it as a packed integer or as text. Both forms read static tables filled once in the
 * static initializer: intTable supplies small constants, and stringTable, built from intTable,
 * supplies the separators toString uses.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion {
   private int major;
   private int minor;
   private int release;
   /**
    * Null means no suffix, and toString then uses the plain separator pair.
    */
   private String suffix;
   private static int[] intTable;
   private static String[] stringTable;

   public GlVersion(int major, int minor) {
      // intTable[0] is 0 (0 ANDed with anything), so the release defaults to 0.
      this(major, minor, intTable[0]);
   }

   public GlVersion(int major, int minor, int release) {
      this(major, minor, release, null);
   }

   public GlVersion(int major, int minor, int release, String suffix) {
      this.major = major;
      this.minor = minor;
      this.release = release;
      this.suffix = suffix;
   }

   public int getMajor() {
      return this.major;
   }

   public int getMinor() {
      return this.minor;
   }

   public int getRelease() {
      return this.release;
   }

   // Packs the version as major * 100 + minor * 10 + release; two-digit minor or release values are handled specially
   public int toInt() {
      int i;
      // intTable[1] is 9 and intTable[2] is 100, so a minor above 9 takes both lower digits:
      // 1.12.0 gives 112.
      if(isGreaterThan(this.minor, intTable[1])) {
         i = this.major * intTable[2] + this.minor;
      } else if(isGreaterThan(this.release, intTable[1])) {
         i = this.major * intTable[2] + this.minor * intTable[3] + intTable[1];
      } else {
         i = this.major * intTable[2] + this.minor * intTable[3] + this.release;
      }

      return i;
   }

   @Override
   public String toString() {
      String s;
      if(isNull(this.suffix)) {
         // Separators come from stringTable slots 0 and 1; a suffix switches to slots 2 and 3 and
         // is appended after the release.
         s = "" + this.major + stringTable[intTable[0]] + this.minor + stringTable[intTable[4]] + this.release;
      } else {
         s = "" + this.major + stringTable[intTable[5]] + this.minor + stringTable[intTable[6]] + this.release + this.suffix;
      }

      return s;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static String decrypt(String encoded, String key) {
      try {
         // The key text is hashed and the digest bytes become the secret key, so a key of any
         // length is accepted.
         SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intTable[5] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intTable[5], secretkeyspec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   // Decodes the Base64 input, then XORs each character with the repeating key
   private static String decodeBase64Xor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringbuilder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int i = intTable[0];
      char[] dataChars = encoded.toCharArray();
      int j = dataChars.length;
      int k = intTable[0];

      // i and k both start at 0 and advance together; i modulo the key length repeats the key over
      // longer input.
      while (isLessThan(k, j)) {
         char c = dataChars[k];
         stringbuilder.append((char)(c ^ keyChars[i % keyChars.length]));
         ++i;
         ++k;
      }

      return String.valueOf(stringbuilder);
   }

   static {
      // Order matters: initStringTable sizes its array from intTable[7] (4) and picks every slot
      // through intTable.
      initIntTable();
      initStringTable();
   }

   private static void initIntTable() {
      intTable = new int[8];
      intTable[0] = 0 & (241 ^ 123 ^ (18 ^ 49) ^ -1);
      intTable[1] = 156 ^ 149;
      intTable[2] = 76 ^ 40;
      intTable[3] = 108 ^ 102;
      intTable[4] = 1;
      intTable[5] = 2;
      intTable[6] = 3;
      intTable[7] = 74 ^ 78;
   }

   private static void initStringTable() {
      stringTable = new String[intTable[7]];
      stringTable[intTable[0]] = decodeBase64Xor("", "");
      stringTable[intTable[4]] = decrypt("", "");
      stringTable[intTable[5]] = decodeBase64Xor("", "");
      stringTable[intTable[6]] = decodeBase64Xor("", "");
   }
}
