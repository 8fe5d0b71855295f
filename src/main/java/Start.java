/*
 * Builds a fixed list of launch arguments when the class loads, then passes them to the client's
 * Main.main entry point with the command-line arguments after them. The static initializer first
 * fills the integer table and then the string table, whose entries come from three decoding
 * helpers. main copies the string table slot by slot into a new array and appends the caller's
 * arguments. initStringTable reads intConstants for its sizes and indexes, so initIntConstants
 * must run first.
 */
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.main.Main;

public class Start
{
    /**
     * Sizes and indexes are computed once in the static initializer, and every table slot and loop
     * start in this class is read from here.
     */
    private static int[] intConstants;
    /**
     * Decoded launch arguments, sized by intConstants[0] and filled by initStringTable; main reads
     * it slot for slot.
     */
    private static String[] stringTable;

    /**
     * Takes the first 8 bytes of a digest of the key text as the DES key, decrypts the
     * Base64-decoded input and reads the result as UTF-8. Any exception is printed and yields
     * null.
     */
    private static String DecryptDes(String input, String string) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(int number, final int n) {
        return number < n;
    }
    
    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = 102 + 2 - 103 + 176 ^ 138 + 76 - 69 + 42;
        intConstants[1] = (0x25 ^ 0x47) & ~(0xa4 ^ 0xc6) & ~((0x3b ^ 0x37) & ~(0xc ^ 0));
        // Slots 2, 3 and 4 are the lengths of one, two and three spaces: 1, 2 and 3.
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x45 ^ 0x41;
        intConstants[6] = (0x75 ^ 0x31) & ~(0x83 ^ 0xc7) ^ (0x53 ^ 0x56);
        intConstants[7] = 0xbd ^ 0x97 ^ (0x47 ^ 0x6b);
        intConstants[8] = 0xfb ^ 0xc0 ^ (0xb1 ^ 0x8d);
        intConstants[9] = 0x3e ^ 0x36;
        intConstants[10] = 0x2d ^ 0x77 ^ (0x43 ^ 0x10);
    }
    
    // Decodes Base64 text and XORs each character with the repeating key.
    private static String decodeXor(final String s, final String s2) {
        // The XOR below works on the decoded UTF-8 characters, not on the raw bytes.
        String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key index wraps with modulo, so a three-character key repeats as k0, k1, k2, k0, and
        // so on; an empty key makes the modulo throw ArithmeticException.
        int length = Start.intConstants[1];
        for (final char c : s3.toCharArray()) {
            sb.append((char)(c ^ charArray[length % charArray.length]));
            "".length();
            ++length;
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    public static <T> T[] concat(final T[] array, final T[] array2) {
        // Arrays.copyOf keeps the runtime component type of the first array, so the unchecked cast
        // returns a real T[] of the combined length.
        final Object[] copy = Arrays.copyOf(array, array.length + array2.length);
        System.arraycopy(array2, Start.intConstants[1], copy, array.length, array2.length);
        return (T[])copy;
    }
    
    /**
     * Works like DecryptDes but uses the whole digest as the key and the mode from
     * intConstants[3]; failures are printed and return null.
     */
    private static String DecryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Start.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Each slot gets the result of one decoder, so a failed decode leaves null at that position,
     * and main passes it on unchanged.
     */
    private static void initStringTable() {
        stringTable = new String[Start.intConstants[0]];
        stringTable[Start.intConstants[1]] = DecryptDes("", "");
        stringTable[Start.intConstants[2]] = DecryptCipher("", "");
        stringTable[Start.intConstants[3]] = DecryptDes("", "");
        stringTable[Start.intConstants[4]] = decodeXor("", "");
        stringTable[Start.intConstants[5]] = DecryptDes("", "");
        stringTable[Start.intConstants[6]] = DecryptCipher("", "");
        stringTable[Start.intConstants[7]] = decodeXor("", "");
        stringTable[Start.intConstants[8]] = DecryptDes("", "");
        stringTable[Start.intConstants[9]] = DecryptDes("", "");
        stringTable[Start.intConstants[10]] = decodeXor("", "");
    }
    
    // Prepends the decoded launch arguments to the ones passed on the command line.
    public static void main(final String[] array) {
        // The array has the same length as stringTable, so each decoded entry has a matching slot
        // ahead of the user's arguments.
        final String[] launchArgs = new String[Start.intConstants[0]];
        launchArgs[Start.intConstants[1]] = Start.stringTable[Start.intConstants[1]];
        launchArgs[Start.intConstants[2]] = Start.stringTable[Start.intConstants[2]];
        launchArgs[Start.intConstants[3]] = Start.stringTable[Start.intConstants[3]];
        launchArgs[Start.intConstants[4]] = Start.stringTable[Start.intConstants[4]];
        launchArgs[Start.intConstants[5]] = Start.stringTable[Start.intConstants[5]];
        launchArgs[Start.intConstants[6]] = Start.stringTable[Start.intConstants[6]];
        launchArgs[Start.intConstants[7]] = Start.stringTable[Start.intConstants[7]];
        launchArgs[Start.intConstants[8]] = Start.stringTable[Start.intConstants[8]];
        launchArgs[Start.intConstants[9]] = Start.stringTable[Start.intConstants[9]];
        launchArgs[Start.intConstants[10]] = Start.stringTable[Start.intConstants[10]];
        // The decoded arguments come first, and the command-line arguments follow them.
        Main.main(concat(launchArgs, array));
    }
    
    static {
        // The integer table must exist before initStringTable indexes into it.
        initIntConstants();
        initStringTable();
    }
}
