/*
 * Defines a three-choice property whose stored value indexes PROPERTY_VALUES and USER_VALUES. The
 * static initializer builds both arrays from strings decrypted out of Base64, after it has set up
 * an integer table. isDefault, isTrue and isFalse test the index against 0, 1 and 2. getUserValue
 * uses those tests to return a localized label from Lang, leaving any other index to the base
 * class.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property {
    /**
     * Array sizes, slot indices, the cipher mode and the flags returned by the checks all come
     * from here, so it is filled before anything else.
     */
    private static int[] intConstants;
    private static String[] decodedStrings;
    public static final String[] PROPERTY_VALUES;
    public static final String[] USER_VALUES;

    /**
     * defaultValue is a position in the arrays, which already exist because the static initializer
     * completes before any instance is built.
     */
    public PropertyDefaultTrueFalse(String propertyName, String userName, int defaultValue) {
        super(propertyName, PROPERTY_VALUES, userName, USER_VALUES, defaultValue);
    }

    public boolean isDefault() {
        // Position 0 is the first entry of both arrays; isTrue checks position 1 and isFalse
        // position 2.
        return isZero(this.getValue()) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    public boolean isTrue() {
        return isEqual(this.getValue(), intConstants[2]) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    public boolean isFalse() {
        return isEqual(this.getValue(), intConstants[3]) ? intConstants[2] != 0 : intConstants[1] != 0;
    }

    @Override
    public String getUserValue() {
        // The tests run in the order default, true, false; a stored value of 1 fails isDefault,
        // passes isTrue and yields Lang.getOn().
        return isNonZero(this.isDefault() ? intConstants[2] : intConstants[1]) ? Lang.getDefault() : (isNonZero(this.isTrue() ? intConstants[2] : intConstants[1]) ? Lang.getOn() : (isNonZero(this.isFalse() ? intConstants[2] : intConstants[1]) ? Lang.getOff() : super.getUserValue()));
    }

    private static boolean isZero(int value) {
        return value == 0;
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
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 (intConstants[3]) is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and becomes null, which initStrings stores unchanged.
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

    private static void initStrings() {
        // The size and every slot index come from intConstants, so this must follow initConstants.
        decodedStrings = new String[intConstants[6]];
        decodedStrings[intConstants[1]] = decryptWithDesKey("", "");
        decodedStrings[intConstants[2]] = decryptWithDesKey("", "");
        decodedStrings[intConstants[3]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[0]] = decryptWithDesKey("", "");
        decodedStrings[intConstants[4]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[5]] = decryptWithDesKey("", "");
    }

    private static void initConstants() {
        intConstants = new int[8];
        intConstants[0] = 3;
        intConstants[1] = (0x2a ^ 0x19) & ~(0x54 ^ 0x67);
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 0x3a ^ 0x1b ^ (0x50 ^ 0x75);
        intConstants[5] = 0x66 ^ 0x63;
        intConstants[6] = 63 + 4 - -49 + 80 ^ 87 + 165 - 140 + 82;
        intConstants[7] = 0xef ^ 0x8b ^ (0x5b ^ 0x37);
    }

    static {
        // initStrings and both decryptors read intConstants, and the arrays below read
        // decodedStrings, so the calls must stay in this order.
        initConstants();
        initStrings();
        // Array position is the stored value checked by isDefault, isTrue and isFalse; USER_VALUES
        // matches it position by position.
        PROPERTY_VALUES = new String[]{decodedStrings[intConstants[1]], decodedStrings[intConstants[2]], decodedStrings[intConstants[3]]};
        USER_VALUES = new String[]{decodedStrings[intConstants[0]], decodedStrings[intConstants[4]], decodedStrings[intConstants[5]]};
    }
}
