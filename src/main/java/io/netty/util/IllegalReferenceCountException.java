/*
 * Builds the messages for an IllegalStateException subclass that is raised with a reference count,
 * optionally with an increment. A static block fills an int index table and then a five-entry
 * string table. Each entry is decoded from Base64 by AES decryption or by a repeating-key XOR. The
 * constructors that take counts place those entries around the numbers, and the other constructors
 * pass a message, a cause or both straight to IllegalStateException.
 */
package io.netty.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IllegalReferenceCountException extends IllegalStateException {

    private static final long serialVersionUID = -2507492394288153468L;
    private static String[] strings;
    private static int[] ints;

    public IllegalReferenceCountException() {
    }

    public IllegalReferenceCountException(int refCnt) {
        // The message is the table entry at ints[0] followed by the count in decimal.
        this(String.valueOf(new StringBuilder().append(strings[ints[0]]).append(refCnt)));
    }

    public IllegalReferenceCountException(int refCnt, int increment) {
        this(describe(refCnt, increment));
    }

    /**
     * The result is entry 1, then refCnt, then entry 2, then either entry 3 with a positive
     * increment or entry 4 with the magnitude of a zero or negative one, so refCnt 1 with
     * increment -2 shows the numbers 1 and 2. Negating Integer.MIN_VALUE overflows back to itself,
     * so that value still prints with its minus sign.
     */
    private static String describe(int refCnt, int increment) {
        StringBuilder builder = new StringBuilder().append(strings[ints[1]])
                .append(refCnt).append(strings[ints[2]]);
        String suffix;
        if (isPositive(increment)) {
            suffix = String.valueOf(new StringBuilder().append(strings[ints[3]]).append(increment));
            "".length();
            if (-" ".length() != -" ".length()) {
                throw null;
            }
        } else {
            suffix = String.valueOf(new StringBuilder().append(strings[ints[4]]).append(-increment));
        }
        return String.valueOf(builder.append(suffix));
    }

    /**
     * Hashes the key's UTF-8 bytes into the AES key and decrypts the Base64 input in mode ints[2],
     * which is Cipher.DECRYPT_MODE. On any exception it prints the trace and returns null, which a
     * StringBuilder later appends as "null".
     */
    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes the Base64 input and XORs each character with the repeating key.
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = ints[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            // The key index wraps by modulo, so with a three-char key the fifth char uses key
            // index 1; for example 'A' (0x41) XOR 0x01 gives '@'.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (((0x57 ^ 0x11) & ~(0xf7 ^ 0xb1)) >= "   ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    public IllegalReferenceCountException(String message) {
        super(message);
    }

    public IllegalReferenceCountException(String message, Throwable cause) {
        super(message, cause);
    }

    private static void initStringTable() {
        // ints[5] is 7 ^ 2, giving five slots, one for each message fragment used above.
        strings = new String[ints[5]];
        strings[ints[0]] = decryptAes("", "");
        strings[ints[1]] = decodeXor("", "");
        strings[ints[2]] = decryptAes("", "");
        strings[ints[3]] = decryptAes("", "");
        strings[ints[4]] = decodeXor("", "");
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public IllegalReferenceCountException(Throwable cause) {
        super(cause);
    }

    static {
        // The order matters because the string table is sized and indexed from the int table, so
        // filling strings first would read a null array.
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        ints = new int[6];
        // Both sides of the AND reduce to 41, and XOR with -1 complements the right side, so the
        // result is 0, the first table slot.
        ints[0] = (38 + 107 - 98 + 121 ^ 125 + 7 - 94 + 91) & (0x56 ^ 0x1d ^ (0xe3 ^ 0x81) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x97 ^ 0x93;
        ints[5] = 7 ^ 2;
    }
}
