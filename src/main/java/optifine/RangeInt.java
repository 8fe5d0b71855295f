/*
 * Represents a closed integer range whose bounds are put in order at construction, so the argument
 * order does not matter. `isInRange` tests a value against both bounds, inclusive at each end.
 * `toString` builds its text from two fixed prefixes in the static `strings` table, with the two
 * bounds between them. Both static tables are filled once in the class initializer, integers
 * first.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt
{
    private int min;
    private int max;
    private static String[] strings;
    private static int[] intConstants;
    
    static {
        initIntConstants();
        initStrings();
    }
    
    /**
     * Arguments may come in any order; for example, `RangeInt(10, 3)` stores min 3 and max 10.
     */
    public RangeInt(final int n, final int n2) {
        this.min = Math.min(n, n2);
        this.max = Math.max(n, n2);
    }
    
    public int getMin() {
        return this.min;
    }
    
    public int getMax() {
        return this.max;
    }
    
    /**
     * Both bounds are inclusive: for the range 3..10, the values 3 and 10 pass, while 2 and 11
     * fail.
     */
    public boolean isInRange(final int val) {
        int result;
        if (isLessThan(val, this.min)) {
            result = RangeInt.intConstants[0];
            "".length();
            if (null != null) {
                return ((0x34 ^ 0x1B) & ~(0x35 ^ 0x1A)) != 0x0;
            }
        }
        else if (isLessOrEqual(val, this.max)) {
            // Only this branch yields a true result, because the second slot holds one.
            result = RangeInt.intConstants[1];
            "".length();
            if (null != null) {
                return ((0xE1 ^ 0xC2) & ~(0x4D ^ 0x6E)) != 0x0;
            }
        }
        else {
            result = RangeInt.intConstants[0];
        }
        return result != 0;
    }
    
    @Override
    public String toString() {
        // Produces the first prefix, then min, then the second prefix, then max.
        return String.valueOf(new StringBuilder(RangeInt.strings[RangeInt.intConstants[0]]).append(this.min).append(RangeInt.strings[RangeInt.intConstants[1]]).append(this.max));
    }
    
    private static void initIntConstants() {
        RangeInt.intConstants = new int[4];
        RangeInt.intConstants[0] = (0xeb ^ 0xaa ^ (0x39 ^ 0x74)) & (59 + 61 - 83 + 124 ^ 43 + 168 - 110 + 72 ^ -" ".length());
        RangeInt.intConstants[1] = " ".length();
        RangeInt.intConstants[2] = "  ".length();
        RangeInt.intConstants[3] = 0x91 ^ 0x99;
    }
    
    private static void initStrings() {
        // Two entries, because the third slot holds two; the slots at positions 0 and 1 are the
        // two prefixes that `toString` reads.
        RangeInt.strings = new String[RangeInt.intConstants[2]];
        RangeInt.strings[RangeInt.intConstants[0]] = decryptDes("", "");
        RangeInt.strings[RangeInt.intConstants[1]] = xorDecode("", "");
    }
    
    // Decrypts a Base64 DES payload using the first 8 bytes of the digested key
    private static String decryptDes(final String s, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), RangeInt.intConstants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // The mode value two equals `Cipher.DECRYPT_MODE`.
            cipher.init(RangeInt.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String s, final String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = RangeInt.intConstants[0];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = RangeInt.intConstants[0];
        while (isLessThan(i, length)) {
            // Each character is XORed with the key character at the matching position, wrapping
            // back to the start of the key when it runs out.
            sb.append((char)(chars[i] ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (-1 >= 2) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Used by `isInRange` for the inclusive upper bound.
     */
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
}
