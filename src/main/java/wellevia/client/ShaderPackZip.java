/*
 * A shader pack backed by a zip archive on disk. The ZipFile is opened only on the first resource
 * or directory lookup, then reused until close releases it and clears the field, so a later lookup
 * reopens it. Before each lookup a prefix from stringConstants is stripped from the requested
 * name; resources and directories use different entries of that array. The static block must run
 * initIntConstants before initStringConstants, because the string table's size and indices come
 * from intConstants.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {

    protected File packFile;
    protected ZipFile packZipFile;

    private static String[] stringConstants;
    private static int[] intConstants;

    private static void initIntConstants() {
        // The values are 0, 1 and 2, used as indices, as the array size, and as booleans through
        // comparison with 0.
        intConstants = new int[3];
        intConstants[0] =  0;
        intConstants[1] =  " ".length();
        intConstants[2] =  "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] =  decryptAes("", "");
        stringConstants[intConstants[1]] =  decodeXorString("", "");
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorString(String input, final String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        final char[] keyBit = key.toCharArray();
        int keyIndex =  intConstants[0];
        final char[] toCharArray = input.toCharArray();
        int length = toCharArray.length;
        int i = intConstants[0];
        while (isLess(i, length)) {
            final char c = toCharArray[i];
            output.append((char) (c ^ keyBit[keyIndex % keyBit.length]));
            ++keyIndex;
            ++i;
            "".length();
            if ((0x90 ^ 0x94) <= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    private static String decryptAes(final String encrypted, final String key) {
        try {
            // The key string is hashed with MessageDigest, and the digest bytes become the raw key
            // material.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init( intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ShaderPackZip(final String name, final File packFile) {
        this.packFile = packFile;
        // The archive is not opened here, so a missing or broken file only shows up on the first
        // lookup.
        this.packZipFile = null;
    }

    @Override
    public void close() {
        if (this.packZipFile != null) {
            try {
                this.packZipFile.close();
            }
            catch (Exception e) {
                // If closing throws, the method returns early and packZipFile keeps its reference.
                return;
            }
            this.packZipFile = null;
        }
    }

    @Override
    public InputStream getResourceAsStream(String resName) {
        try {
            if (isNull(this.packZipFile)) {
                this.packZipFile = new ZipFile(this.packFile);
            }
            // Uses prefix index 0, while hasDirectory uses index 1.
            resName = StrUtils.removePrefix(resName, stringConstants[intConstants[0]]);
            final ZipEntry entry = this.packZipFile.getEntry(resName);
            // A missing entry and an exception both produce null, so callers cannot tell them
            // apart.
            return isNull(entry) ? null : this.packZipFile.getInputStream(entry);
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean hasDirectory(String name) {
        try {
            if (isNull(this.packZipFile)) {
                this.packZipFile = new ZipFile(this.packFile);
            }
            name = StrUtils.removePrefix(name, stringConstants[intConstants[1]]);
            final ZipEntry entry = this.packZipFile.getEntry(name);
            // intConstants[1] is 1 and intConstants[0] is 0, so this is true exactly when the
            // archive has an entry under the stripped name.
            return isNotNull(entry) ? (intConstants[1] != 0) : (intConstants[0] != 0);
        }
        catch (IOException ex) {
            return intConstants[0] != 0;
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Override
    public String getName() {
        // The archive's file name is returned; the name passed to the constructor is not kept.
        return this.packFile.getName();
    }

    static {
        initIntConstants();
        initStringConstants();
    }

}
