/*
 * Represents a SPDY SYN_STREAM frame: on top of the stream id, last flag and headers held by
 * DefaultSpdyHeadersFrame, it keeps an associated stream id, a priority and a unidirectional flag.
 * The constructor routes both extra values through their setters, so a frame cannot be built with
 * a negative associated id or a priority outside the accepted range. Setters return this as
 * SpdySynStreamFrame for chaining. Error messages and toString labels come from a static string
 * table. The static initializer decodes that table after filling the int table that indexes it.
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
 * The default {@link SpdySynStreamFrame} implementation.
 */
public class DefaultSpdySynStreamFrame extends DefaultSpdyHeadersFrame implements SpdySynStreamFrame {

    /**
     * Holds both the setter error messages and the toString labels, written once at class load by
     * initStrings.
     */
    private static String[] strings;

    /**
     * Ten slots of indices and parameters; several slots do double duty, as the comments on
     * initConstants and setPriority note.
     */
    private static int[] constants;
    /**
     * Zero is allowed and toString treats it as no associated stream, leaving that line out.
     */
    private int associatedStreamId;
    /**
     * Kept within 0 to constants[1] by setPriority.
     */
    private byte priority;
    /**
     * Not validated; false until set.
     */
    private boolean unidirectional;

    public DefaultSpdySynStreamFrame(int streamId, int associatedStreamId, byte priority) {
        super(streamId);
        // Both setters throw IllegalArgumentException, so bad arguments fail construction instead
        // of producing a frame.
        setAssociatedStreamId(associatedStreamId);
        setPriority(priority);
    }

    @Override
    public SpdySynStreamFrame setLast(boolean last) {
        super.setLast(last);
        return this;
    }

    @Override
    public SpdySynStreamFrame setInvalid() {
        super.setInvalid();
        return this;
    }

    @Override
    public int associatedStreamId() {
        return associatedStreamId;
    }

    @Override
    public SpdySynStreamFrame setStreamId(int streamId) {
        super.setStreamId(streamId);
        return this;
    }

    @Override
    public SpdySynStreamFrame setAssociatedStreamId(int associatedStreamId) {
        // Only negative values are rejected, so zero passes and means no associated stream in
        // toString.
        if (isNegative(associatedStreamId)) {
            // The message is a table label followed by the rejected value.
            throw new IllegalArgumentException(
                    DefaultSpdySynStreamFrame.strings[constants[0]] + associatedStreamId);
        }
        this.associatedStreamId = associatedStreamId;
        return this;
    }

    @Override
    public byte priority() {
        return priority;
    }

    @Override
    public SpdySynStreamFrame setPriority(byte priority) {
        // The byte is widened to int and accepted when 0 <= priority <= constants[1]; that same
        // slot is also the index of the last label in toString, so changing the bound also changes
        // which label is printed there.
        if (!isNonNegative(priority) || isGreaterThan(priority, constants[1])) {
            throw new IllegalArgumentException(DefaultSpdySynStreamFrame.strings[constants[2]] + priority);
        }
        // Reached only after both checks pass, so a rejected call leaves the previous priority in
        // place.
        this.priority = priority;
        return this;
    }

    @Override
    public boolean isUnidirectional() {
        return unidirectional;
    }

    @Override
    public SpdySynStreamFrame setUnidirectional(boolean unidirectional) {
        this.unidirectional = unidirectional;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringUtil.simpleClassName(this));
        sb.append(DefaultSpdySynStreamFrame.strings[constants[3]]);
        sb.append(isLast());
        sb.append(DefaultSpdySynStreamFrame.strings[constants[4]]);
        sb.append(isUnidirectional());
        sb.append((char) constants[5]);
        sb.append(StringUtil.NEWLINE);
        sb.append(DefaultSpdySynStreamFrame.strings[constants[6]]);
        sb.append(streamId());
        sb.append(StringUtil.NEWLINE);
        // Omits the associated-stream line when the id is zero.
        if (isNonZero(associatedStreamId)) {
            sb.append(DefaultSpdySynStreamFrame.strings[constants[7]]);
            sb.append(associatedStreamId());
            sb.append(StringUtil.NEWLINE);
        }
        sb.append(DefaultSpdySynStreamFrame.strings[constants[8]]);
        sb.append(priority());
        sb.append(StringUtil.NEWLINE);
        // constants[1] here is the same slot used as the priority upper bound.
        sb.append(DefaultSpdySynStreamFrame.strings[constants[1]]);
        sb.append(StringUtil.NEWLINE);
        appendHeaders(sb);

        // Remove the last newline.
        sb.setLength(sb.length() - StringUtil.NEWLINE.length());
        return sb.toString();
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    private static boolean isGreaterThan(final int left, final int right) {
        return left > right;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    // Decodes the string table used for messages and toString().
    private static void initStrings() {
        // constants[9] sizes this table and also sets the DES key length in decryptDes.
        strings = new String[constants[9]];
        DefaultSpdySynStreamFrame.strings[constants[0]] = decryptDes("", "");
        DefaultSpdySynStreamFrame.strings[constants[2]] = decryptWithCipher("", "");
        DefaultSpdySynStreamFrame.strings[constants[3]] = decryptXor("", "");
        DefaultSpdySynStreamFrame.strings[constants[4]] = decryptXor("", "");
        DefaultSpdySynStreamFrame.strings[constants[6]] = decryptWithCipher("", "");
        DefaultSpdySynStreamFrame.strings[constants[7]] = decryptDes("", "");
        DefaultSpdySynStreamFrame.strings[constants[8]] = decryptXor("", "");
        DefaultSpdySynStreamFrame.strings[constants[1]] = decryptWithCipher("", "");
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    // Decrypts a Base64 string with DES, keyed by the first bytes of the key's digest.
    private static String decryptDes(final String encoded, final String key) {
        try {
            // Arrays.copyOf truncates or zero-pads the digest to constants[9] bytes before it
            // becomes the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value Cipher defines as DECRYPT_MODE.
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and becomes null; a null label prints as null and a null
            // message prefix also yields the text null.
            e.printStackTrace();
            return null;
        }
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

    // Decodes a Base64 string and XORs its characters with the key.
    private static String decryptXor(String encoded, final String key) {
        // Base64-decodes the input and reads it as UTF-8 before the char-by-char XOR below.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex and the loop counter start at the same slot and advance together, so each input
        // char pairs with the key char at its position modulo the key length.
        int keyIndex = constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int i = constants[0]; isLessThan(i, length); ++i) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    // Fills the table of numeric constants used throughout the class.
    private static void initConstants() {
        // Slots 2, 3 and 4 come from string lengths and are 1, 2 and 3, serving as label indices,
        // the cipher mode and a label index respectively.
        constants = new int[10];
        DefaultSpdySynStreamFrame.constants[0] = (0x4A ^ 0x39 ^ (0x6B ^ 0x2E)) & (156 + 14 - 162 + 158 ^ 58 + 67 - 67 + 86 ^ -" ".length());
        DefaultSpdySynStreamFrame.constants[2] = " ".length();
        DefaultSpdySynStreamFrame.constants[3] = "  ".length();
        DefaultSpdySynStreamFrame.constants[4] = "   ".length();
        DefaultSpdySynStreamFrame.constants[6] = 33 + 88 - 4 + 20 ^ 136 + 111 - 180 + 74;
        DefaultSpdySynStreamFrame.constants[7] = 0xDD ^ 0xA3 ^ (0x27 ^ 0x5C);
        DefaultSpdySynStreamFrame.constants[8] = 0x7F ^ 0x79;
        DefaultSpdySynStreamFrame.constants[1] = 0x10 ^ 0x73 ^ (0xE4 ^ 0x80);
        DefaultSpdySynStreamFrame.constants[9] = 0xFC ^ 0xA9 ^ (0x64 ^ 0x39);
        DefaultSpdySynStreamFrame.constants[5] = 0x64 ^ 0x4D;
    }

    static {
        // Order matters: initStrings sizes and indexes its table from constants.
        initConstants();
        initStrings();
    }
}
