/*
 * Holds one account's username, password and a changeable mask string. A static table of two
 * decoded strings is built when the class loads, with the integer table filled first because the
 * string table is sized and indexed by it. The two-argument constructor passes the first decoded
 * string as the mask.
 */
package ixdaren.initclt.alt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Alt
{
    private static int[] intConstants;
    /**
     * Fixed at construction, while password and mask have setters.
     */
    private final String username;
    private String password;
    private String mask;
    
    private static boolean isLessThan(int number, final int n) {
        return number < n;
    }
    
    public String getPassword() {
        return this.password;
    }
    
    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (116 + 4 - -5 + 11 ^ 7 + 125 - 65 + 94) & (0x56 ^ 0x35 ^ (0x20 ^ 0x6a) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }
    
    public String getUsername() {
        return this.username;
    }
    
    public String getMask() {
        return this.mask;
    }
    
    // Decodes Base64 text and XORs each character with the repeating key.
    private static String decodeXor(final String s, final String s2) {
        String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key index starts at intConstants[0] and wraps with modulo, so the key repeats across
        // the text; an empty key makes the modulo throw ArithmeticException.
        int length = Alt.intConstants[0];
        for (final char c : s3.toCharArray()) {
            sb.append((char)(c ^ charArray[length % charArray.length]));
            "".length();
            ++length;
            if (((0xb0 ^ 0x90 ^ (0x76 ^ 0xa)) & (66 + 80 - 110 + 213 ^ 115 + 63 - 116 + 103 ^ -" ".length()))
                    > (74 + 116 - 81 + 78 ^ 61 + 122 - 159 + 167)) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static String DecryptBlowfish(final String s, final String s2) {
        try {
            // The whole digest of the key text is the Blowfish key, and the cipher opens with the
            // mode in intConstants[2]. Any exception is printed and yields null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(Alt.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public void setMask(final String mask) {
        this.mask = mask;
    }
    
    public void setPassword(final String password) {
        this.password = password;
    }
    
    public Alt(final String username, final String password) {
        // The default mask is the first decoded table entry, or null if its decode failed.
        this(username, password, Alt.stringTable[Alt.intConstants[0]]);
    }
    
    private static void initStringTable() {
        stringTable = new String[Alt.intConstants[2]];
        stringTable[Alt.intConstants[0]] = decodeXor("", "");
        stringTable[Alt.intConstants[1]] = DecryptBlowfish("", "");
    }
    
    public Alt(final String username, final String password, final String mask) {
        this.mask = Alt.stringTable[Alt.intConstants[1]];
        this.username = username;
        this.password = password;
        // The caller's mask, even null, is the value the object keeps once construction ends.
        this.mask = mask;
    }
    
    static {
        initIntConstants();
        initStringTable();
    }
    
    /**
     * This is declared after the static block but has no initializer, so the table set by
     * initStringTable stays in place.
     */
    private static String[] stringTable;
}
