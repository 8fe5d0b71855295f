/*
 * Exception that records an object, a "needed" text and a "given" text, and builds its message by
 * interleaving three static text fragments with those three values. The static initializer fills
 * the constants table before the strings table, because every decoder and every index into strings
 * reads constants. Each fragment is produced once per class load by one of three decoders. One is
 * a repeating-key XOR over Base64 text. The other two Base64-decode and then decrypt with a key
 * taken from a message digest of a key string.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParameterException extends Exception {
   
    /**
     * Decoded message fragments, indexed through constants; a slot whose decoder fails holds null.
     */
    private static String[] strings;
    /**
     * Small integers used as array indexes, the array size, the key length and the cipher mode;
     * set by initConstants, which must run before anything else here reads them.
     */
    private static int[] constants;
    private Object object;
    private String needed;
    private String given;

    static {
       // Must come first, since initStrings sizes its array from constants and the decoders read
       // their parameters from it.
       initConstants();
       initStrings();
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with a key char whose position
     * starts at constants[0] and wraps modulo the key length, so a two-char key is used
     * alternately as the index grows.
     */
    private static String xorDecode(String encodedString, String xorKey) {

        String encrypted = new String(Base64.getDecoder()
                .decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int keyIndex = constants[0];

        for (char aChar : encrypted.toCharArray()) {
            decrypted.append((char)(aChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decrypted);
    }

    /**
     * Base64-decodes the input and DES-decrypts it. The key is the digest of the key string,
     * resized by Arrays.copyOf to constants[4] bytes. The mode constants[2] is 2, which the Cipher
     * API defines as DECRYPT_MODE. Any exception is printed and the method returns null.
     */
    private static String desDecrypt(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Array length is constants[3], the length of a three-space string; each slot gets its
     * fragment from a different decoder.
     */
    private static void initStrings() {
        strings = new String[constants[3]];

        strings[constants[0]] =
                desDecrypt("",
                        "");
        strings[constants[1]] =
                decryptWithDigestKey("",
                        "");
        strings[constants[2]] =
                xorDecode("",
                        "");
    }

    private static void initConstants() {
        constants = new int[5];

        constants[0] = (70 + 185 - 94 + 47 ^ 28 + 113 - 105 + 95) & (0x2C ^ 0x45 ^ (0x49 ^ 0x73) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xB2 ^ 0xBA;
    }

    /**
     * Works like desDecrypt, except that the full digest is used as the key with no resizing;
     * failures are printed and give null.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public Object getObject() {
        return this.object;
    }

    public String getNeeded() {
        return this.needed;
    }

    /**
     * Message order is fragment, object, fragment, needed, fragment, given, so the object, needed
     * and given values each follow one fixed fragment.
     */
    public ParameterException(Object object, String needed, String given) {
        super(String.valueOf(new StringBuilder(strings[constants[0]]).append(object).append(strings[constants[1]]).append(needed)
                .append(strings[constants[2]]).append(given)));
        this.object = object;
        this.needed = needed;
        this.given = given;
    }

    public String getGiven() {
        return this.given;
    }
}
