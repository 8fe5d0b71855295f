/*
 * Writes text to a file and reads it back line by line. The lines are joined with one string-table
 * entry as a separator, after another entry used as a prefix. At class load, the int table is
 * filled first. The string table then takes its size and indices from it, and decrypts its two
 * entries with ciphers keyed by MD5 hashes. A failed decryption prints its stack trace and leaves
 * that entry null.
 */
package me.coconut.open.jlb.memory.savingNreading;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileText {
    static {
        // This order is required, because initStringTable reads ints. The field declarations below
        // have no initializers, so they do not reset these values.
        initIntTable();
        initStringTable();
    }

    private static String[] strings;
    private static int[] ints;

    private static boolean isZero(int param) {
        return param == 0;
    }

    public static boolean save(final File aFile, final String text) {
        try {
            // Replaces any existing content and uses the platform default charset. Any exception
            // makes the method return false.
            FileWriter fileWriter = new FileWriter(aFile);
            fileWriter.write(text);
            fileWriter.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String read(final File aFile) {
        try {
            String text;
            // The first table entry becomes the prefix of the result.
            text = strings[ints[0]];
            Scanner fileScanner = new Scanner(aFile);
            // The separator is appended only when another line follows, so there is no trailing
            // separator. An empty file returns just the prefix, and any exception, such as a
            // missing file, returns null.
            while (!isZero(fileScanner.hasNextLine() ? 1 : 0)) {
                text = text + fileScanner.nextLine();
                if (!isZero(fileScanner.hasNextLine() ? 1 : 0)) text = text + strings[ints[1]];
            }
            fileScanner.close();
            return text;
        } catch (Exception e) {
            return null;
        }
    }

    private static void initStringTable() {
        // ints[2] is 2, which leaves room for the two entries set below.
        strings = new String[ints[2]];
        strings[ints[0]] = decryptDes("QJtFB4+V3aM=", "RjuaL");
        strings[ints[1]] = decryptBlowfish("KJEuaP4xX3Y=", "wCxvz");
    }

    private static void initIntTable() {
        ints = new int[4];
        ints[0] = 0x0;
        ints[1] = 0x1;
        ints[2] = 0x2;
        ints[3] = 1 << 3;
    }

    private static String decryptDes(String encryptedText, String key) {
        String plainText = null;
        try {
            byte[] thedesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // DES needs an 8-byte key, so the 16-byte MD5 digest is cut down to ints[3], which is
            // 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(thedesKey, ints[3]), "DES");
            // A bare algorithm name uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedTextBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] plainTextBytes = cipher.doFinal(encryptedTextBytes);
            plainText = new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }

    private static String decryptBlowfish(final String encryptedText, final String key) {
        String plainText = null;
        try {
            final byte[] theblowKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // Blowfish accepts the full 16-byte digest, so it is not truncated.
            final SecretKeySpec keySpec = new SecretKeySpec(theblowKey, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            final byte[] encryptedTextBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] plainTextBytes = cipher.doFinal(encryptedTextBytes);
            plainText = new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }
}
