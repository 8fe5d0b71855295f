/*
 * Runs as a background thread that asks a remote URL for the latest release, optionally sends
 * client and hardware details as request headers, and records a newer version through
 * Config.setNewRelease. The URL, header names and log text live in the static strings array. The
 * static initializer fills that array once, using the DES, cipher and XOR helpers. It first fills
 * the constants array, which supplies the indexes and small numbers. run() only reads this shared
 * state and logs any exception instead of throwing it.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

public class VersionCheckThread extends Thread {

   @Override
   public void run() {
      HttpURLConnection httpurlconnection = null;

      try {
         Config.dbg(strings[constants[0]]);
         URL url = new URL(strings[constants[1]]);
         httpurlconnection = (HttpURLConnection)url.openConnection();
         // Client details are only sent when snooping is enabled
         if(isNonZero(Config.getGameSettings().snooperEnabled?constants[1]:constants[0])) {
            httpurlconnection.setRequestProperty(strings[constants[2]], strings[constants[3]]);
            // The StringBuilder round trip turns a null mod name into the text "null" instead of
            // throwing.
            httpurlconnection.setRequestProperty(strings[constants[4]], String.valueOf((new StringBuilder()).append(ClientBrandRetriever.getClientModName())));
            httpurlconnection.setRequestProperty(strings[constants[5]], strings[constants[6]]);
            httpurlconnection.setRequestProperty(strings[constants[7]], strings[constants[8]]);
            httpurlconnection.setRequestProperty(strings[constants[9]], String.valueOf((new StringBuilder()).append(System.getProperty(strings[constants[10]]))));
            httpurlconnection.setRequestProperty(strings[constants[11]], String.valueOf((new StringBuilder()).append(Config.getAvailableProcessors())));
            httpurlconnection.setRequestProperty(strings[constants[12]], String.valueOf((new StringBuilder()).append(Config.openGlVersion)));
            httpurlconnection.setRequestProperty(strings[constants[13]], String.valueOf((new StringBuilder()).append(Config.openGlVendor)));
         }

         // constants[1] is 1 and constants[0] is 0, so the connection reads a response and sends
         // no request body.
         httpurlconnection.setDoInput(constants[1] != 0);
         httpurlconnection.setDoOutput(constants[0] != 0);
         httpurlconnection.connect();

         try {
            InputStream inputStream = httpurlconnection.getInputStream();
            String content = Config.readInputStream(inputStream);
            inputStream.close();
            // Only the first token is used, and it must exist: a response that yields zero tokens
            // leaves the stored release unchanged.
            String[] lines = Config.tokenize(content, strings[constants[14]]);
            if(isAtLeast(lines.length, constants[1])) {
               String version = lines[constants[0]].trim();
               Config.dbg(String.valueOf((new StringBuilder(strings[constants[15]])).append(version)));
               // compareRelease must return a positive value for the release to be stored. For
               // example, if it returns 1 the version is recorded, while 0 or -1 skips it.
               if(!isNotPositive(Config.compareRelease(version, strings[constants[16]]))) {
                  Config.setNewRelease(version);
               }
            }
         } finally {
            // Runs whether reading succeeded or threw, so the connection is released before the
            // outer catch logs the error.
            if(isNotNull(httpurlconnection)) {
               httpurlconnection.disconnect();
            }
         }

      } catch (Exception exception) {
         // Logs the exception class name and message joined by a decoded separator. Network and
         // parse failures therefore end the thread quietly.
         Config.dbg(String.valueOf((new StringBuilder(String.valueOf(exception.getClass().getName()))).append(strings[constants[17]]).append(exception.getMessage())));
      }
   }

   private static boolean isNonZero(int value) {
      if(value != 0) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isNotPositive(int value) {
      if(value <= 0) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isNotNull(Object value) {
      if(value == null) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * The minimum is inclusive, so with value 1 and minimum 1 the check passes.
    */
   private static boolean isAtLeast(int value, int minimum) {
      if(value >= minimum) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isLessThan(int value, int limit) {
      if(value < limit) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The key is the digest of the UTF-8 key text cut to 8 bytes by constants[8], the length that
    * DES keys take. Mode constants[2] is 2, which is Cipher.DECRYPT_MODE. Failure prints the stack
    * trace and returns null, which then sits in strings.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Unlike decryptDes, this uses the whole digest as key bytes with no truncation. On failure it
    * also returns null.
    */
   private static String decryptCipher(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Each slot holds its own index, so constants[k] equals k for k from 0 to 18.
    */
   private static void initConstants() {
      constants = new int[19];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
      constants[9] = 9;
      constants[10] = 10;
      constants[11] = 11;
      constants[12] = 12;
      constants[13] = 13;
      constants[14] = 14;
      constants[15] = 15;
      constants[16] = 16;
      constants[17] = 17;
      constants[18] = 18;
   }

   private static String xorDecode(String encoded, String key) {
      // Base64 decoding happens first. The XOR then runs over the UTF-16 chars of the decoded
      // UTF-8 text, not over raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = constants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // The key repeats cyclically. For example, with a 3-char key, the char at index 4 is
         // XORed with keyChars[1].
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(builder);
   }

   // Decodes the strings used by the version check
   private static void initStrings() {
      // constants[18] is 18, so slots 0 to 17 are filled and each must be set before run() reads
      // it.
      strings = new String[constants[18]];
      strings[constants[0]] = decryptCipher("", "");
      strings[constants[1]] = decryptDes("", "");
      strings[constants[2]] = decryptCipher("", "");
      strings[constants[3]] = decryptCipher("", "");
      strings[constants[4]] = decryptDes("", "");
      strings[constants[5]] = decryptDes("", "");
      strings[constants[6]] = decryptDes("", "");
      strings[constants[7]] = decryptCipher("", "");
      strings[constants[8]] = decryptCipher("", "");
      strings[constants[9]] = xorDecode("", "");
      strings[constants[10]] = xorDecode("", "");
      strings[constants[11]] = xorDecode("", "");
      strings[constants[12]] = xorDecode("", "");
      strings[constants[13]] = decryptCipher("", "");
      strings[constants[14]] = decryptCipher("", "");
      strings[constants[15]] = decryptCipher("", "");
      strings[constants[16]] = decryptCipher("", "");
      strings[constants[17]] = decryptCipher("", "");
   }

   /**
    * This declaration comes before the static block in the source, so its null initializer runs
    * first and does not overwrite the decoded array.
    */
   private static String[] strings = null;


   private static int[] constants = null;

   static {
      // The order is required: initStrings indexes through constants, which would still be null if
      // it ran first.
      initConstants();
      initStrings();
   }

}
