/*
 * An immutable vector of three doubles, built from doubles or from a Vec3i, whose arithmetic
 * methods each return a new instance and leave this one unchanged. The static initializer fills an
 * int table and then a string table, and hashCode, equals and toString read both by index. The
 * constructor turns negative zero into positive zero, so equals (which uses Double.compare) and
 * hashCode (which hashes raw bits) agree on zero coordinates.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3i;

public class Vec3d
{
    /**
     * Holds four pieces that toString places before x, between the coordinates and after z. It is
     * filled once by initDecodedStrings.
     */
    private static String[] decodedStrings;
    public static final Vec3d ZERO;
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;
    /**
     * Read by index from nearly every method, so it must be filled before any other static setup
     * runs.
     */
    private static int[] constants;
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    public Vec3d(final Vec3i vector) {
        this(vector.getX(), vector.getY(), vector.getZ());
    }
    
    public Vec3d scale(final double factor) {
        return new Vec3d(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
    }
    
    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorString(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        int keyIndex = 0;
        final char[] charArray = s2.toCharArray();
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int i = 0;
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            // The key repeats: with a 3-character key, text character 4 is XORed with key
            // character 1. A key with no characters makes the modulo throw ArithmeticException as
            // soon as any text is processed.
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(sb);
    }
    
    /**
     * The float factor is widened to double before multiplying, so 0.1f scales by slightly more
     * than 0.1, unlike scale(0.1).
     */
    public Vec3d mul(final float factor) {
        return new Vec3d(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
    }
    
    private static boolean isSameReference(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static void initDecodedStrings() {
        // The array size constants[6] is 4: one slot for the prefix, two for the separators and
        // one for the suffix, in the order toString reads them.
        Vec3d.decodedStrings = new String[Vec3d.constants[6]];
        Vec3d.decodedStrings[Vec3d.constants[1]] = decryptAesString("", "");
        Vec3d.decodedStrings[Vec3d.constants[0]] = decryptAesString("", "");
        Vec3d.decodedStrings[Vec3d.constants[4]] = decryptAesString("", "");
        Vec3d.decodedStrings[Vec3d.constants[5]] = decodeXorString("", "");
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Gives the squared Euclidean distance and skips the square root, which is enough for
     * comparing distances; from (0,0,0) to (1,2,2) it returns 9.
     */
    public double squareDistanceTo(final Vec3d vec3d) {
        final double dx = vec3d.xCoord - this.xCoord;
        final double dy = vec3d.yCoord - this.yCoord;
        final double dz = vec3d.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    @Override
    public int hashCode() {
        // Each coordinate is folded the way Double.hashCode does it, as bits XOR (bits >>> 32)
        // with the low 32 bits kept, and the three results are combined with multiplier 31.
        long doubleToLongBits = Double.doubleToLongBits(this.xCoord);
        int n = (int)(doubleToLongBits ^ doubleToLongBits >>> Vec3d.constants[2]);
        doubleToLongBits = Double.doubleToLongBits(this.yCoord);
        n = Vec3d.constants[3] * n + (int)(doubleToLongBits ^ doubleToLongBits >>> Vec3d.constants[2]);
        doubleToLongBits = Double.doubleToLongBits(this.zCoord);
        n = Vec3d.constants[3] * n + (int)(doubleToLongBits ^ doubleToLongBits >>> Vec3d.constants[2]);
        return n;
    }
    
    public Vec3d addVector(final double x, final double y, final double z) {
        return new Vec3d(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }
    
    @Override
    public boolean equals(final Object o) {
        // The same-reference branch and the matching-coordinates branch return constants[0] != 0,
        // which is true because constants[0] is 1.
        if (isSameReference(this, o)) {
            return Vec3d.constants[0] != 0;
        }
        if (isZero((o instanceof Vec3d) ? 1 : 0)) {
            return Vec3d.constants[1] != 0;
        }
        final Vec3d vec3d = (Vec3d)o;
        // Double.compare treats NaN as equal to NaN and would tell -0.0 from 0.0, but the
        // constructor has already removed negative zeros.
        return (isZero(Double.compare(vec3d.xCoord, this.xCoord)) && isZero(Double.compare(vec3d.yCoord, this.yCoord)) && isZero(Double.compare(vec3d.zCoord, this.zCoord))) ? (Vec3d.constants[0] != 0) : (Vec3d.constants[1] != 0);
    }
    
    public Vec3d subtract(final Vec3d vec3d) {
        return this.subtract(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
    }
    
    /**
     * Returns -1 only when n < n2, 0 when they are equal, and 1 otherwise, which includes any NaN.
     */
    private static int compareDoublesReversed(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    public Vec3d(double xCoord, double yCoord, double zCoord) {
        // turn negative zero into positive zero
        if (isZero(compareDoubles(xCoord, -0.0))) {
            xCoord = 0.0;
        }
        if (isZero(compareDoubles(yCoord, -0.0))) {
            yCoord = 0.0;
        }
        if (isZero(compareDoubles(zCoord, -0.0))) {
            zCoord = 0.0;
        }
        this.xCoord = xCoord;
        this.yCoord = yCoord;
        this.zCoord = zCoord;
    }
    
    public Vec3d add(final Vec3d vec3d) {
        return this.addVector(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
    }
    
    private static int compareDoubles(final double n, final double n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }
    
    @Override
    public String toString() {
        return String.valueOf(new StringBuilder(Vec3d.decodedStrings[Vec3d.constants[1]]).append(this.xCoord).append(Vec3d.decodedStrings[Vec3d.constants[0]]).append(this.yCoord).append(Vec3d.decodedStrings[Vec3d.constants[4]]).append(this.zCoord).append(Vec3d.decodedStrings[Vec3d.constants[5]]));
    }
    
    // index and number table used throughout the class
    private static void initConstants() {
        (Vec3d.constants = new int[7])[0] = " ".length();
        Vec3d.constants[1] = ("".length() & ("   ".length() ^ (0xB2 ^ 0xBD)));
        // The shift of 32 and multiplier of 31 are the values hashCode uses.
        Vec3d.constants[2] = 32;
        Vec3d.constants[3] = 31;
        Vec3d.constants[4] = "  ".length();
        Vec3d.constants[5] = "   ".length();
        Vec3d.constants[6] = 4;
    }
    
    public Vec3d normalize() {
        final double sqrt = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
        Vec3d normalized;
        // A length below 1e-4 yields the shared ZERO instead of dividing by a tiny number; a NaN
        // length compares as 1 and goes on to the division. For example, (3,0,4) has length 5 and
        // becomes (0.6,0,0.8).
        if (isNegative(compareDoublesReversed(sqrt, 1.0E-4))) {
            normalized = Vec3d.ZERO;
        }
        else {
            normalized = new Vec3d(this.xCoord / sqrt, this.yCoord / sqrt, this.zCoord / sqrt);
        }
        return normalized;
    }
    
    public double squareDistanceTo(final double x, final double y, final double z) {
        final double dx = x - this.xCoord;
        final double dy = y - this.yCoord;
        final double dz = z - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Subtracting is adding the negated components, so the same negative-zero rule applies to the
     * result.
     */
    public Vec3d subtract(final double x, final double y, final double z) {
        return this.addVector(-x, -y, -z);
    }
    
    static {
        // The order matters: the string setup indexes by constants, and ZERO must exist before
        // normalize can return it.
        initConstants();
        initDecodedStrings();
        ZERO = new Vec3d(0.0, 0.0, 0.0);
    }
    
    // Base64-decodes and decrypts the text with a key derived from a digest of the second argument
    private static String decryptAesString(final String s, final String s2) {
        try {
            // The key bytes are a message digest of s2, so the key length is the digest's output
            // length.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode constants[4] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(Vec3d.constants[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any failure the stack trace is printed and null is stored in place of the text.
            ex.printStackTrace();
            return null;
        }
    }
}
