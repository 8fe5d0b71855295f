/*
 * Static string helpers: concatenation with either argument order, and a framed line built around
 * a text with a repeated border character. generateCircle calls the boolean form of
 * generateCharacterWithLength twice to build a run of border characters whose length depends on
 * the text length. Between the two runs it puts a decoded fragment, two border chars, the text,
 * two border chars and another fragment. The decoded fragments, including the starting value of
 * every run, come from the static initializer. It fills constants before strings because all three
 * decoders and every index depend on constants.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Concatter extends Obj {
   
    private static String[] strings;
    private static int[] constants;

    /**
     * Returns prefix followed by suffix; a null prefix throws NullPointerException.
     */
    public static String concatRight(String prefix, String suffix) {
        return prefix.concat(suffix);
    }

    /**
     * Base64-decodes, then DES-decrypts with the digest of the key string resized to constants[5]
     * bytes, in mode constants[3]; failures are printed and return null.
     */
    private static String desDecrypt(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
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
     * Like desDecrypt, but the whole digest is the key; failures are printed and return null.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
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
     * Base64-decodes to UTF-8 text, then XORs each char with the key, cycling key positions from
     * constants[0].
     */
    private static String xorDecode(String encoded, String key) {

        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];

        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decoded);
    }

    static {
       // Order matters: initStrings reads constants for its size, indexes and decoder parameters.
       initConstants();
       initStrings();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    /**
     * Starts from the fragment at constants[0] and appends character once per loop step. The index
     * runs from constants[0] up to string.length() plus constants[1] when zeroBased is true, or
     * plus constants[0] when false. Only the length of string is read, never its content.
     */
    public static String generateCharacterWithLength(String character, String string, boolean zeroBased) {

        String result = strings[constants[0]];

        // zeroBased becomes 1 or 0, and isNonZero picks which constant extends the bound.
        for (int i = constants[0]; !isAtLeast(i, string.length() + (isNonZero(zeroBased?1:0) ? constants[1] :constants[0])); i++) {
            result = String.valueOf(new StringBuilder(String.valueOf(result)).append(character));
        }

        return result;
    }

    /**
     * Array length is constants[4], three. Slots constants[2] and constants[3] hold the two
     * fragments that generateCircle puts around the text.
     */
    private static void initStrings() {
        strings = new String[constants[4]];

        strings[constants[0]] =
                desDecrypt("",
                        "");
        strings[constants[2]] =
                decryptWithDigestKey("",
                        "");
        strings[constants[3]] =
                xorDecode("",
                        "");
    }

    /**
     * constants[3] (2) doubles as the Cipher decrypt mode, and constants[5] is the DES key length
     * for desDecrypt.
     */
    private static void initConstants() {
        constants = new int[6];

        constants[0] = (0xDD ^ 0xAC ^ (0x3D ^ 0x57)) & (0x1B ^ 0x7C ^ (0xCE ^ 0xB2) ^ -" ".length());
        constants[1] = 0xD0 ^ 0xD4;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 110 + 114 - 205 + 156 ^ 135 + 120 - 106 + 18;
    }

    /**
     * Same as the three-argument form with zeroBased false: isNonZero(0) is false, so the bound is
     * string.length() plus constants[0].
     */
    public static String generateCharacterWithLength(String character, String string) {

        String result = strings[constants[0]];

        for (int i = constants[0]; !isAtLeast(i, string.length() + (isNonZero(0) ? constants[1] :constants[0])); i++) {
            result = String.valueOf(new StringBuilder(String.valueOf(result)).append(character));
        }

        return result;
    }

    /**
     * Both runs take the zeroBased-true branch, since constants[2] is the length of a one-space
     * string and so nonzero. For text "hi" and border "*", the middle is fragment, "**hi**",
     * fragment, with a run on each side.
     */
    public static String generateCircle(String text, String outsideCharacter) {
        return String.valueOf(new StringBuilder(String.valueOf(generateCharacterWithLength(outsideCharacter, text,
                constants[2] != 0)))
                .append(strings[constants[2]])
                .append(outsideCharacter).append(outsideCharacter)
                .append(text)
                .append(outsideCharacter).append(outsideCharacter)
                .append(strings[constants[3]])
                .append(generateCharacterWithLength(outsideCharacter, text, constants[2] != 0)));
    }

    /**
     * The second argument comes first, so concatLeft("b", "a") returns "ab"; a null prefix throws
     * NullPointerException.
     */
    public static String concatLeft(String suffix, String prefix) {
        return prefix.concat(suffix);
    }
}
