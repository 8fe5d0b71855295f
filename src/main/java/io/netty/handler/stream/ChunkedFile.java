package io.netty.handler.stream;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link ChunkedInput} that fetches data from a file chunk by chunk.
 */
public class ChunkedFile implements ChunkedInput<ByteBuf> {

    private final RandomAccessFile file;
    private final long startOffset;
    private final long endOffset;
    private final int chunkSize;
    private long offset;

    /**
     * Creates a new instance that fetches data from the specified file.
     */
    public ChunkedFile(File file) throws IOException {
        this(file, intTable[0]);
    }

    /**
     * Creates a new instance that fetches data from the specified file.
     *
     * @param chunkSize the number of bytes to fetch on each
     *                  {@link #readChunk(ChannelHandlerContext)} call
     */
    public ChunkedFile(File file, int chunkSize) throws IOException {
        this(new RandomAccessFile(file, stringTable[intTable[1]]), chunkSize);
    }

    /**
     * Creates a new instance that fetches data from the specified file.
     */
    public ChunkedFile(RandomAccessFile file) throws IOException {
        this(file, intTable[0]);
    }

    /**
     * Creates a new instance that fetches data from the specified file.
     *
     * @param chunkSize the number of bytes to fetch on each
     *                  {@link #readChunk(ChannelHandlerContext)} call
     */
    public ChunkedFile(RandomAccessFile file, int chunkSize) throws IOException {
        this(file, 0, file.length(), chunkSize);
    }

    /**
     * Creates a new instance that fetches data from the specified file.
     *
     * @param offset the offset of the file where the transfer begins
     * @param length the number of bytes to transfer
     * @param chunkSize the number of bytes to fetch on each
     *                  {@link #readChunk(ChannelHandlerContext)} call
     */
    public ChunkedFile(RandomAccessFile file, long offset, long length, int chunkSize) throws IOException {
        if (isNull(file)) {
            throw new NullPointerException(stringTable[intTable[2]]);
        }
        if (isNegative(compareValues(offset, 0L))) {
            throw new IllegalArgumentException(stringTable[intTable[3]] + offset + stringTable[intTable[4]]);
        }
        if (isNegative(compareValues(length, 0L))) {
            throw new IllegalArgumentException(stringTable[intTable[5]] + length + stringTable[intTable[6]]);
        }
        if (isNotPositive(chunkSize)) {
            throw new IllegalArgumentException(stringTable[intTable[7]] + chunkSize + stringTable[intTable[8]]);
        }

        this.file = file;
        this.startOffset = offset;
        this.offset = offset;
        this.endOffset = offset + length;
        this.chunkSize = chunkSize;

        file.seek(offset);
    }

    /**
     * Returns the offset in the file where the transfer began.
     */
    public long startOffset() {
        return startOffset;
    }

    /**
     * Returns the offset in the file where the transfer will end.
     */
    public long endOffset() {
        return endOffset;
    }

    /**
     * Returns the offset in the file where the transfer was stopped.
     * If the transfer is completed, it will be same with {@link #endOffset()}.
     */
    public long currentOffset() {
        return offset;
    }

    @Override
    public boolean isEndOfInput() throws Exception {
        return isNegative(compareOffsets(offset, endOffset)) && !isZero(file.getChannel().isOpen() ? 1 : 0) ? isNonZero(intTable[1] & 1) : isNonZero(intTable[2] & 1);
    }

    @Override
    public void close() throws Exception {
        file.close();
    }

    @Override
    public ByteBuf readChunk(ChannelHandlerContext ctx) throws Exception {
        long offset = this.offset;
        if (isNonNegative(compareLengths(offset, endOffset))) {
            return null;
        }

        int chunkSize = (int) Math.min(this.chunkSize, endOffset - offset);
        ByteBuf buffer = ctx.alloc().heapBuffer(chunkSize);
        boolean release = isNonZero(intTable[2]);
        try {
            // Read straight into the heap buffer's backing array
            file.readFully(buffer.array(), buffer.arrayOffset(), chunkSize);
            buffer.writerIndex(chunkSize);
            release = isNonZero(intTable[1]);
            this.offset = offset + chunkSize;
            return buffer;
        } finally {
            if (release) {
                buffer.release();
            }
        }
    }

    private static boolean isNull(Object param) {
        return param == null;
    }

    private static int compareValues(long left, long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private static boolean isNegative(int cmp) {
        return cmp < 0;
    }

    private static boolean isNonNegative(int cmp) {
        return cmp >= 0;
    }

    private static boolean isNotPositive(int chunkSize) {
        return chunkSize <= 0;
    }

    private static int compareOffsets(long left, long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private static int compareLengths(long left, long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intTable = new int[10];
        intTable[0] = 0x70e3 & ~0x50e3;
        intTable[1] = (0x90 ^ 0x87) & ~(0x4f ^ 0x58);
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 3;
        intTable[5] = 9 ^ 0xd;
        intTable[6] = 0x30 ^ 0x35;
        intTable[7] = 0xb9 ^ 0xbf;
        intTable[8] = 110 + 167 - 217 + 114 ^ 77 + 11 - 67 + 148;
        intTable[9] = 0x3f ^ 0x37;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[9]];
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[3]] = decryptWithDigest("", "");
        stringTable[intTable[4]] = decodeXor("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decodeXor("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decodeXor("", "");
    }

    private static String decodeXor(String text, String key) {
        byte[] bytes = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
        String decoded = new String(bytes, StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = key.toCharArray();
        int j = intTable[1];
        for (char ch : decoded.toCharArray()) {
            builder.append((char) (ch ^ chars[j % chars.length]));
            j++;
        }
        return String.valueOf(builder);
    }

    private static String decryptDes(String text, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance(
                    "").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], key);
            byte[] decodedBytes = Base64.getDecoder()
                .decode(text.getBytes(StandardCharsets.UTF_8));
            byte[] encryptedBytes = cipher.doFinal(decodedBytes);

            return new String(encryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptWithDigest(String text, String param) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(
                    "").digest(param.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");

            cipher.init(intTable[3], key);

            byte[] decodedBytes = Base64.getDecoder()
                .decode(text.getBytes(StandardCharsets.UTF_8));
            byte[] encryptedBytes = cipher.doFinal(decodedBytes);

            return new String(encryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
