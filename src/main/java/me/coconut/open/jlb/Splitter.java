/*
 * Splits text into parts on separators decoded once when the class loads, and reads a file into a
 * list of its lines. The static block fills a small table, with one slot from a repeating-key XOR
 * of Base64 input and one from AES decryption. paramFile splits on the first slot and split on the
 * other. listFileParams stands alone and does not use the table.
 */
package me.coconut.open.jlb;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Splitter {
    // Decoded separators, filled once when the class is loaded
    private static String strings[];

    static {
        // The array length and the index below are parsed from one-char strings, and split parses
        // the same one-char string, so it reads the slot filled by decryptAes.
        strings = new String[Integer.parseInt(new String(new char[]{50}))];
        strings[0] = xorDecode("", "");
        strings[Integer.parseInt(new String(new char[]{49}))] = decryptAes("", "");
    }

    private static String xorDecode(String inStr, String key)
    {
        // Non-empty input is Base64-decoded to text, then each char is XORed with the key char at
        // its position modulo the key length.
        inStr = String.valueOf((inStr.isEmpty() ? "" : new String(Base64.getDecoder().decode(inStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)));
        int ix = 0;
        StringBuilder ostrs = new StringBuilder();
        char[] keys = key.toCharArray();
        char[] chars = inStr.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; ++i)
        {
            char c = chars[i];
            ostrs.append((char)(c ^ keys[(ix % keys.length)]));
            ix++;
        }
        return String.valueOf(ostrs);
    }

    public static List<String> paramFile(String s) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts. The list from Arrays.asList is fixed-size, so calling add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(s.split(strings[0]));
    }

    public static ArrayList<String> listFileParams(File file)
            throws FileNotFoundException
    {
        ArrayList<String> lines = new ArrayList<>();
        // Throws FileNotFoundException if the file cannot be opened. Each line is stored without
        // its line ending, and blank lines are kept.
        Scanner scan = new Scanner(file);
        while (scan.hasNextLine()) {
            lines.add(scan.nextLine());
        }
        scan.close();
        return lines;
    }

    public static String[] split(String value) {
        // If decryptAes failed at load time this slot is null, and split then throws
        // NullPointerException.
        return value.split(strings[Integer.parseInt(new String(new char[]{49}))]);
    }

    private static String decryptAes(String strToDecrypt, String secret)
    {
        try
        {
            byte[] messageDigest = MessageDigest.getInstance(String.valueOf(new StringBuilder("")))
                    .digest(secret.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(messageDigest, String.valueOf(""));
            Cipher cipher = Cipher.getInstance(String.valueOf(new StringBuilder("")));
            // Mode 2 is Cipher.DECRYPT_MODE, and the key is the digest of the secret.
            cipher.init(2, key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception localException)
        {
            // Failures are printed and the method returns null rather than throwing.
            localException.printStackTrace();
        }
        return null;
    }
}
