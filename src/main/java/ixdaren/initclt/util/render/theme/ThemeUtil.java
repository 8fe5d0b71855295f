/*
 * Supplies the client's theme color to rendering code as a java.awt.Color or as a packed int. A
 * static block fills a table of integers and then a table of strings, and the later static fields
 * and the constructor index into those tables. Every color overload funnels into the
 * three-argument getThemeColor, which builds the color from Client.CLIENT_THEME_COLOR. The client
 * name is a mutable static value read and written through a getter and a setter.
 */
package ixdaren.initclt.util.render.theme;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.math.TimeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @FileDescription: 主题
 */
public final class ThemeUtil implements MCInstances {

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Integers must be set first because initStringConstants sizes and indexes its array with
        // them. Static initializers run in source order, so moving this block below the field
        // initializers that read these tables would index a null array.
        initIntConstants();
        initStringConstants();
    }

    private static Color color;
    private static String theme;
    private static final TimeUtil timer = new TimeUtil();
    private static boolean switcher;
    private static String customClientName = stringConstants[intConstants[0]];

    /**
     * Built from the integer table: RGB 71,148,253 here and 71,253,160 for color2.
     */
    private static final Color color1 = new Color(intConstants[1], intConstants[2], intConstants[3]);
    private static final Color color2 = new Color(intConstants[1], intConstants[3], intConstants[4]);

    public static String getCustomClientName() {
        return customClientName;
    }

    public static void setCustomClientName(String customClientName) {
        ThemeUtil.customClientName = customClientName;
    }

    public static int getThemeColorInt(ThemeType type) {
        // Color.hashCode returns the packed ARGB value, so this gives the int form of the theme
        // color.
        return getThemeColor(type).hashCode();
    }
    public static int getThemeColorInt(float index, ThemeType type) {
        return getThemeColor(index,type).hashCode();
    }
    public static Color getThemeColor(ThemeType type) {
        return getThemeColor(intConstants[0], type,intConstants[5]);
    }

    public static Color getThemeColor(float index, ThemeType type) {return getThemeColor(index, type, intConstants[5]);
    }

    public static int getThemeColorInt(float index, ThemeType type, float animal) {
        return getThemeColor(index, type, animal).hashCode();
    }

    /**
     * The index, type and animal arguments are ignored. The int constructor reads only the RGB
     * bits and sets alpha to 255, so every overload returns the same opaque color.
     */
    public static Color getThemeColor(float index, ThemeType type, float animal) {
        return new Color(Client.CLIENT_THEME_COLOR);
    }

    private ThemeUtil() {
        // Throwing here blocks creation even through reflection, which keeps the class purely
        // static.
        throw new UnsupportedOperationException(stringConstants[intConstants[5]]);
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = 71;
        intConstants[2] = 148;
        intConstants[3] = 253;
        intConstants[4] = 160;
        intConstants[5] = 1;
        intConstants[6] = 2;
        intConstants[7] = 8;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = decodeBase64Xor("", "");
        stringConstants[intConstants[5]] = decryptDes("", "pIZOT");
    }

    private static String decryptDes(String input, String pass) {
        try {
            // DES needs an 8-byte key, so the password digest is cut down to its first 8 bytes.
            SecretKeySpec skeyspec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(
                                    pass.getBytes(StandardCharsets.UTF_8)
                            ), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64 input or bad padding, is printed and turned into a
            // null result that callers must tolerate.
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeBase64Xor(String encodedInput, String password) {
        String decodedB64 = new String(
                Base64.getDecoder().decode(encodedInput.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        int keyString = intConstants[0];
        char[] passArray = password.toCharArray();
        for (char c : decodedB64.toCharArray()) {
            // The password repeats cyclically: with the key "ab", the first, second and third
            // characters are XORed with a, b and a.
            char decodedChar = (char) (c ^ passArray[keyString % passArray.length]);
            decodedString.append(decodedChar);
            keyString++;
        }
        return String.valueOf(decodedString);
    }

}
