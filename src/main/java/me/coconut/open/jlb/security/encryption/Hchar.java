/*
 * Turns text into decimal UTF-16 codes joined by separators and parses such text back into
 * characters. The separators, prefix and suffix live in const_str, filled once at class load by
 * decoding helpers that take key sizes and cipher modes from const_int. convert2times and
 * deconvert2times nest the single-step calls.
 */
package me.coconut.open.jlb.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hchar {

    private static String[] const_str;

    static {
        // The int table must be filled first, because the decoding helpers called by
        // initStringConstants index const_int.
        initIntConstants();
        initStringConstants();
    }

    private static void initStringConstants() {
        // A helper that fails prints its stack trace and leaves null in its slot.
        const_str = new String[14];
        const_str[0] = decryptDes("", "");
        const_str[1] = decryptDes("", "");
        const_str[2] = decryptDes("", "");
        const_str[3] = decryptDes("", "");
        const_str[4] = decryptDes("", "");
        const_str[5] = decryptDes("", "");
        const_str[6] = decryptXor("", "");
        const_str[7] = decryptDes("", "");
        const_str[8] = decryptWithKeyDigest("", "");
        const_str[9] = decryptDes("", "");
        const_str[10] = decryptWithKeyDigest("", "");
        const_str[11] = decryptDes("", "");
        const_str[12] = decryptDes("", "");
        const_str[13] = decryptXor("", "");
    }

    private static int[] const_int;

    // Each entry holds its own index.
    private static void initIntConstants() {
        const_int = new int[15];
        const_int[0] = 0;
        const_int[1] = 1;
        const_int[2] = 2;
        const_int[3] = 3;
        const_int[4] = 4;
        const_int[5] = 5;
        const_int[6] = 6;
        const_int[7] = 7;
        const_int[8] = 8;
        const_int[9] = 9;
        const_int[10] = 10;
        const_int[11] = 11;
        const_int[12] = 12;
        const_int[13] = 13;
        const_int[14] = 14;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static int getIntByChar(char c) {
        return c;
    }

    private static char getCharByInt(int c) {
        return (char) c;
    }

    private static String decryptDes(String data, String key) {
        try {
            // The key is the digest of the key string cut to const_int[8], i.e. 8 bytes, the DES
            // key length.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), const_int[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(const_int[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keys = key.toCharArray();
        // i and j advance together, so decoded char j is XORed with key char j modulo key length;
        // with a 3-char key, char 4 uses keys[1].
        for (int i = const_int[0], j = const_int[0]; isLessThan(j, data.toCharArray().length); i++, j++) {
            result.append((char) (data.toCharArray()[j] ^ keys[i % keys.length]));
        }
        return String.valueOf(result);
    }

    private static String decryptWithKeyDigest(String data, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key, without truncation.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(const_int[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Writes each character as its numeric code; a positive done_separate_byte adds a group separator after that many characters.
    public static String convertFullStringToHCHAR(String input, int done_separate_byte) {
        // const_str[0] opens the result and const_str[3] closes it at return.
        String result = const_str[0];
        int in_row = const_int[0];
        for (int i = const_int[0]; isLessThan(i, input.length()); i++) {
            char current_char = input.charAt(i);
            result += getIntByChar(current_char);
            // The item separator goes only between codes, never after the last one.
            if (isLessThan(i, input.length() - const_int[1])) {
                result += const_str[1];
            }
            in_row++;
            // in_row counts codes since the last group; with done_separate_byte 2 and input "ABC",
            // const_str[2] follows the separator after 66 and the count restarts. Zero or negative
            // values never group.
            if (isGreaterOrEqual(in_row, done_separate_byte) && isPositive(done_separate_byte)) {
                result += const_str[2];
                in_row = const_int[0];
            }
        }
        return result + const_str[3];
    }

    public static String convertFullStringToHCHAR(String input) {
        return convertFullStringToHCHAR(input, const_int[0]);
    }

    public static String convert2times(String input) {
        // The outer call encodes the digits and separators made by the inner one, one code per
        // character.
        return convertFullStringToHCHAR(convertFullStringToHCHAR(input));
    }

    public static String deconvert2times(String input) {
        return convertHCHARtoString(convertHCHARtoString(input));
    }

    public static String convertHCHARtoString(String input) {
        // split reads const_str[4] as a regular expression.
        String[] sequence = input.split(const_str[4]);
        String result = const_str[5];
        for (String character : sequence) {
            // Four replace calls rewrite each piece before Integer.valueOf, which throws
            // NumberFormatException on a non-decimal piece; the char cast keeps the low 16 bits,
            // so 65601 gives 'A'.
            result += getCharByInt(Integer.valueOf(character.replace(const_str[6], const_str[7])
                    .replace(const_str[8], const_str[9])
                    .replace(const_str[10], const_str[11])
                    .replace(const_str[12], const_str[13])));
        }
        return result;
    }

}
