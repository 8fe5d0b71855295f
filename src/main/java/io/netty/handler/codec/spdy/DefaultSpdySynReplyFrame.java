/*
 * Represents a SPDY SYN_REPLY frame as a thin subclass of DefaultSpdyHeadersFrame, whose setters
 * delegate to the superclass and return this typed as SpdySynReplyFrame so calls chain without
 * casts. toString builds a multi-line description from the class name, the last flag, the stream
 * id and the headers. It takes its fixed labels from a static string table indexed through a
 * static int table. The static initializer must fill the int table before the string table,
 * because the string table's size, every index and the decode helpers' parameters all come from
 * it.
 */
package io.netty.handler.codec.spdy;

import io.netty.util.internal.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The default {@link SpdySynReplyFrame} implementation.
 */
public class DefaultSpdySynReplyFrame extends DefaultSpdyHeadersFrame implements SpdySynReplyFrame {

    /**
     * Labels read by toString, written once by initStrings at class load and addressed only
     * through indices held in constants.
     */
    private static String[] strings;
    /**
     * Index and parameter table written by initConstants; besides string slots it supplies the DES
     * key length, the cipher mode and the loop start used by the decode helpers.
     */
    private static int[] constants;

    public DefaultSpdySynReplyFrame(int streamId) {
        super(streamId);
    }

    @Override
    public SpdySynReplyFrame setLast(boolean last) {
        // The override only narrows the return type; the state change itself happens in the
        // superclass.
        super.setLast(last);
        return this;
    }

    @Override
    public SpdySynReplyFrame setInvalid() {
        super.setInvalid();
        return this;
    }

    @Override
    public SpdySynReplyFrame setStreamId(int streamId) {
        super.setStreamId(streamId);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(StringUtil.simpleClassName(this));
        // Labels are looked up through constants rather than literal indices, so moving a label
        // means editing initConstants and initStrings together.
        buf.append(strings[constants[0]]);
        buf.append(isLast());
        // A single character taken from an int slot by a cast, appended right after the last flag.
        buf.append((char) constants[1]);
        buf.append(StringUtil.NEWLINE);
        buf.append(strings[constants[2]]);
        buf.append(streamId());
        buf.append(StringUtil.NEWLINE);
        buf.append(strings[constants[3]]);
        buf.append(StringUtil.NEWLINE);
        appendHeaders(buf);

        // Remove the last newline.
        buf.setLength(buf.length() - StringUtil.NEWLINE.length());
        return buf.toString();
    }


    // Fills the table of numeric constants used throughout the class.
    private static void initConstants() {
        // Slots 2, 3 and 4 come from string lengths and are 1, 2 and 3; slot 4 sizes the string
        // table and slot 5 sets the DES key length.
        constants = new int[6];
        constants[0] = (0x5B ^ 0x65) & ~(0xBE ^ 0x80);
        constants[1] = 125 + 163 - 204 + 152 ^ 87 + 150 - 76 + 36;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 11 + 84 - 4 + 82 ^ 157 + 79 - 80 + 9;
    }

    // Decodes the string table used by toString().
    private static void initStrings() {
        // Three slots, since constants[4] is 3.
        strings = new String[constants[4]];
        strings[constants[0]] = decryptXor("", "");
        strings[constants[2]] = decryptWithCipher("", "");
        strings[constants[3]] = decryptDes("", "");
    }

    // Decrypts a Base64 string with DES, keyed by the first bytes of the key's digest.
    private static String decryptDes(final String encoded, final String key) {
        try {
            // Arrays.copyOf truncates or zero-pads the digest to constants[5] bytes before it
            // becomes the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value Cipher defines as DECRYPT_MODE.
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs its characters with the key.
    private static String decryptXor(String encoded, final String key) {
        // Base64-decodes the input, reads the bytes as UTF-8, then XORs each char with the key
        // char at the same position modulo the key length, so with a three-char key the fourth
        // input char reuses the first key char.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int i = constants[0]; isLessThan(i, length); ++i) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ((0x94 ^ 0x90) == 0x0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts a Base64 string with a cipher keyed by the key's digest.
    private static String decryptWithCipher(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    static {
        // Order matters: initStrings indexes and sizes its table from constants.
        initConstants();
        initStrings();
    }
}
