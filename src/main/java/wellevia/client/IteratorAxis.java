/*
 * Walks block positions over a sheared box, with x running from the start to the end, exclusive,
 * and y and z stepping inside their ranges for each x. After each finished y/z plane, the y and z
 * bounds move by yDelta and zDelta, so later x slices are offset. hasNext is computed ahead of
 * time in the constructor and refreshed after every next(). Each next() rewrites and returns one
 * shared mutable BlockPosM. The static block fills the int table before the string table, which
 * indexes with those ints; main prints a sample run.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos>
{
    /**
     * Filled once by the static initializer; entries may be null where decoding fails.
     */
    private static String[] stringConstants;
    private static int[] intConstants;
    private int xNext;
    private double zStart;
    private double zNext;
    private int xStart;
    private int xEnd;
    private double yEnd;
    private double yNext;
    private double yStart;
    private double yDelta;
    private double zDelta;
    /**
     * One instance is reused for every result, so a caller must copy a returned position before
     * calling next() again if it wants to keep it.
     */
    private BlockPosM pos = new BlockPosM(IteratorAxis.intConstants[0], IteratorAxis.intConstants[0], IteratorAxis.intConstants[0]);
    private boolean hasNext = IteratorAxis.intConstants[0] != 0;
    private double zEnd;
    
    static {
        // Must run first, because initStringConstants sizes and indexes its array from this table.
        initIntConstants();
        initStringConstants();
    }
    
    public IteratorAxis(final BlockPos startBlock, final BlockPos endBlock, final double yDelta, final double zDelta) {
        this.yDelta = yDelta;
        this.zDelta = zDelta;
        this.xStart = startBlock.getX();
        this.xEnd = endBlock.getX();
        this.yStart = startBlock.getY();
        // Half a block below the end coordinate, so integer steps stop before reaching it: with y
        // from 0 and end y 3, yEnd is 2.5 and y takes the values 0, 1 and 2.
        this.yEnd = endBlock.getY() - 0.5;
        this.zStart = startBlock.getZ();
        this.zEnd = endBlock.getZ() - 0.5;
        this.xNext = this.xStart;
        this.yNext = this.yStart;
        this.zNext = this.zStart;
        // An empty range on any axis leaves the iterator with nothing to return; x uses a strict
        // integer comparison, so its end is exclusive.
        this.hasNext = (isLess(this.xNext, this.xEnd) && isNegative(compareInitial(this.yNext, this.yEnd)) && isNegative(compareInitial(this.zNext, this.zEnd)));
    }
    
    // Steps along z, then y; after each finished y/z plane the y and z ranges are shifted by their deltas and x advances.
    private void nextPos() {
        ++this.zNext;
        // Once z passes its half-block end, z rewinds and y advances; the y check below works the
        // same way.
        if (isNonNegative(compareAfterStep(this.zNext, this.zEnd))) {
            this.zNext = this.zStart;
            ++this.yNext;
            if (isNonNegative(compareAfterStep(this.yNext, this.yEnd))) {
                this.yNext = this.yStart;
                // Both bounds shift together, so each range keeps its length; with yDelta -0.5, y
                // 0..1.5 becomes -0.5..1.0 for the next x.
                this.yStart += this.yDelta;
                this.yEnd += this.yDelta;
                this.yNext = this.yStart;
                this.zStart += this.zDelta;
                this.zEnd += this.zDelta;
                this.zNext = this.zStart;
                // With start (0,0,0), end (2,2,2) and zero deltas, the order is (0,0,0), (0,0,1),
                // (0,1,0), (0,1,1), then the same four with x 1, after which x reaches 2 and
                // iteration ends.
                ++this.xNext;
            }
        }
    }
    
    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
    
    @Override
    public BlockPos next() {
        if (isZero(this.hasNext ? 1 : 0)) {
            throw new NoSuchElementException();
        }
        // The current position is captured before advancing, so the value returned is the one
        // hasNext promised.
        this.pos.setXyz(this.xNext, this.yNext, this.zNext);
        this.nextPos();
        // Rechecked against the bounds that nextPos may just have shifted.
        this.hasNext = (isLess(this.xNext, this.xEnd) && isNegative(compareNext(this.yNext, this.yEnd)) && isNegative(compareNext(this.zNext, this.zEnd)));
        return this.pos;
    }
    
    @Override
    public void remove() {
        // Removal is unsupported and always throws, with a message taken from the string table.
        throw new RuntimeException(IteratorAxis.stringConstants[IteratorAxis.intConstants[0]]);
    }
    
    /**
     * Three-way comparison giving -1, 0 or 1 by the order of the two doubles.
     */
    private static int compareNext(final double first, final double second) {
        return (first < second) ? (-1) : ((first == second) ? 0 : 1);
    }
    
    private static int compareAfterStep(final double first, final double second) {
        return (first > second) ? 1 : ((first == second) ? 0 : (-1));
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    // Decrypts Base64 text with a cipher keyed by the digest of the password.
    private static String decryptWithDigestKey(final String encoded, final String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode 2, taken from the table, is Cipher.DECRYPT_MODE.
            cipher.init(IteratorAxis.intConstants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and yields null, so the caller's table slot is left null
            // instead of aborting class initialization.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    // Decodes Base64 text and XORs it with the repeated key characters.
    private static String xorDecode(String encoded, final String keyText) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = keyText.toCharArray();
        int key = IteratorAxis.intConstants[0];
        final char[] charArray;
        final int length = (charArray = encoded.toCharArray()).length;
        int i = IteratorAxis.intConstants[0];
        while (isLess(i, length)) {
            final char c = charArray[i];
            // The key index wraps with modulo, so a key shorter than the text is repeated.
            decoded.append((char)(c ^ keyChars[key % keyChars.length]));
            "".length();
            ++key;
            ++i;
            "".length();
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }
    
    private static void initStringConstants() {
        (IteratorAxis.stringConstants = new String[IteratorAxis.intConstants[10]])[IteratorAxis.intConstants[0]] = xorDecode("", "");
        IteratorAxis.stringConstants[IteratorAxis.intConstants[1]] = decryptWithDigestKey("", "");
        IteratorAxis.stringConstants[IteratorAxis.intConstants[5]] = xorDecode("", "");
        IteratorAxis.stringConstants[IteratorAxis.intConstants[8]] = decryptDes("", "");
        IteratorAxis.stringConstants[IteratorAxis.intConstants[9]] = xorDecode("", "");
    }
    
    // Decrypts Base64 text with DES, keyed by the truncated digest of the password.
    private static String decryptDes(final String encoded, final String password) {
        try {
            // The digest is cut to a length from the int table before use as the DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), IteratorAxis.intConstants[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(IteratorAxis.intConstants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    private static void initIntConstants() {
        (IteratorAxis.intConstants = new int[12])[0] = ((0xd0 ^ 0xb3 ^ (0x37 ^ 0x66)) & (0x7c ^ 0x51 ^ (0x73 ^ 0x6c) ^ -" ".length()));
        // Entries 1, 2, 5 and 8 come from string lengths: 1, -2, 2 and 3.
        IteratorAxis.intConstants[1] = " ".length();
        IteratorAxis.intConstants[2] = -"  ".length();
        IteratorAxis.intConstants[3] = 3 ^ 0x17 ^ (0xab ^ 0xb5);
        IteratorAxis.intConstants[4] = 0x9d ^ 0x89;
        IteratorAxis.intConstants[5] = "  ".length();
        IteratorAxis.intConstants[6] = 66 + 29 - 36 + 75 ^ 0 + 112 - 65 + 91;
        IteratorAxis.intConstants[7] = 120 + 27 - 67 + 57 ^ 85 + 20 - -34 + 20;
        IteratorAxis.intConstants[8] = "   ".length();
        IteratorAxis.intConstants[9] = 0x9b ^ 0x9f;
        IteratorAxis.intConstants[10] = 0xc9 ^ 0x96 ^ (0x9c ^ 0xc6);
        IteratorAxis.intConstants[11] = 70 + 75 - 130 + 127 ^ 8 + 4 - -114 + 8;
    }
    
    private static int compareInitial(final double first, final double second) {
        // Unlike compareNext, the equal and greater results are read from the int table.
        return (first < second) ? (-1) : ((first == second) ? IteratorAxis.intConstants[0] : IteratorAxis.intConstants[1]);
    }
    
    public static void main(final String[] args) throws Exception {
        final BlockPos start = new BlockPos(IteratorAxis.intConstants[2], IteratorAxis.intConstants[3], IteratorAxis.intConstants[4]);
        final BlockPos end = new BlockPos(IteratorAxis.intConstants[5], IteratorAxis.intConstants[6], IteratorAxis.intConstants[7]);
        final double blockStep = -0.5;
        final double defStep = 0.5;
        // Each x slice here moves y down and z up by half a block.
        final IteratorAxis iterator = new IteratorAxis(start, end, blockStep, defStep);
        System.out.println(new StringBuilder(IteratorAxis.stringConstants[IteratorAxis.intConstants[1]]).append(start).append(IteratorAxis.stringConstants[IteratorAxis.intConstants[5]]).append(end).append(IteratorAxis.stringConstants[IteratorAxis.intConstants[8]]).append(blockStep).append(IteratorAxis.stringConstants[IteratorAxis.intConstants[9]]).append(defStep));
        "".length();
        if (" ".length() == 0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final BlockPos pos = iterator.next();
            // Each position is printed right away, before the next call overwrites the shared
            // instance.
            System.out.println(new StringBuilder().append(pos));
        }
    }
}
