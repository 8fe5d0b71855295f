/*
 * Defines a four-choice property whose stored value is an index into two parallel tables:
 * PROPERTY_VALUES holds the stored strings and USER_VALUES the shown labels, and both go to the
 * Property base constructor. The static initializer fills an integer table first. It then decodes
 * a string table through Base64 with XOR or cipher decryption, and builds both value arrays from
 * that table. The isX checks compare the index with 0 to 3, and setPropertyValue rewrites one
 * incoming string before delegating.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property {
    public static final String[] USER_VALUES;
    public static final String[] PROPERTY_VALUES;
    /**
     * Small ints used as array sizes, slot indices, the cipher mode and boolean flags; every other
     * static member reads it, so it must be filled first.
     */
    private static int[] intConstants;
    /**
     * Filled once by initStrings; a slot holds null if its decryption threw.
     */
    private static String[] decodedStrings;

    /**
     * defaultValue is a position in the value arrays, which already exist because class
     * initialization finishes before any constructor runs.
     */
    public PropertyDefaultFastFancyOff(String propertyName, String userName, int defaultValue) {
        super(propertyName, PROPERTY_VALUES, userName, USER_VALUES, defaultValue);
    }

    @Override
    public boolean setPropertyValue(String value) {
        // An incoming string equal, by Config.equals, to decoded slot intConstants[8] is replaced
        // by slot intConstants[9] before the base class parses it; any other string passes through
        // unchanged.
        if (isNonZero(Config.equals(value, decodedStrings[intConstants[8]]) ? intConstants[2] : intConstants[1])) {
            value = decodedStrings[intConstants[9]];
        }

        return super.setPropertyValue(value);
    }

    public boolean isDefault() {
        // Position 0 is the first entry of both value arrays; for example, after value 2 is
        // stored, isDefault, isFast and isOff miss and only isFancy matches.
        return isZero(this.getValue()) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    public boolean isFast() {
        return isEqual(this.getValue(), intConstants[2]) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    public boolean isFancy() {
        return isEqual(this.getValue(), intConstants[3]) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    public boolean isOff() {
        return isEqual(this.getValue(), intConstants[4]) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest.
    private static String decryptWithDesKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 (intConstants[3]) is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], keySpec);
            // The Base64 text is decoded to bytes before decryption, and the plaintext bytes are
            // read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, which initStrings stores as-is and
            // which can end up in the value arrays.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string, keyed by the full digest of the key.
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        // The loop and the key position start from the same table entry, and keyIndex grows once
        // per character, so the key wraps; with a three-char key, the fourth character reuses the
        // key char the first one used.
        for(int i = intConstants[1]; isLessThan(i, length); ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

    private static void initStrings() {
        // Both the array size and every slot written below come from intConstants, so
        // initConstants must run first.
        decodedStrings = new String[intConstants[10]];
        decodedStrings[intConstants[1]] = xorDecode("", "");
        decodedStrings[intConstants[2]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[3]] = xorDecode("", "");
        decodedStrings[intConstants[4]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[0]] = xorDecode("", "");
        decodedStrings[intConstants[5]] = decryptWithDesKey("", "");
        decodedStrings[intConstants[6]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[7]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[8]] = xorDecode("", "");
        decodedStrings[intConstants[9]] = decryptWithDesKey("", "");
    }

    private static void initConstants() {
        intConstants = new int[11];
        intConstants[0] = 124 + 4 - 112 + 183 ^ 75 + 3 - 65 + 182;
        intConstants[1] = (188 + 83 - 173 + 109 ^ 72 + 79 - 133 + 116) & (0x99 ^ 0xa2 ^ (0xec ^ 0x9e) ^ -1);
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 0x35 ^ 0x6b ^ (0x50 ^ 0xb);
        intConstants[6] = 0xa0 ^ 0xa6;
        intConstants[7] = 131 + 116 - 83 + 23 ^ 144 + 100 - 68 + 12;
        intConstants[8] = 0x6d ^ 0x65;
        intConstants[9] = 0x66 ^ 0x6f;
        intConstants[10] = 0xfa ^ 0x84 ^ (0xff ^ 0x8b);
    }

    static {
        // The order matters: the decryptors and initStrings index intConstants, and the arrays
        // below read decodedStrings, so swapping these calls would throw a NullPointerException.
        initConstants();
        initStrings();
        // The array position is the stored value, matching isDefault, isFast, isFancy and isOff in
        // that order; USER_VALUES lines up with it position by position.
        PROPERTY_VALUES = new String[]{decodedStrings[intConstants[1]], decodedStrings[intConstants[2]], decodedStrings[intConstants[3]], decodedStrings[intConstants[4]]};
        USER_VALUES = new String[]{decodedStrings[intConstants[0]], decodedStrings[intConstants[5]], decodedStrings[intConstants[6]], decodedStrings[intConstants[7]]};
    }
}
