/*
 * An immutable triple of doubles with getters, addition, flooring, squared distance and a
 * conversion to Minecraft's Vec3. Unlike Vec3d, it keeps negative zero as given and defines no
 * equals or hashCode, so instances compare by reference. Its static initializer builds an index
 * table and then four strings that toString places around the coordinates.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Vector
{
    /**
     * Holds the prefix, the two separators and the suffix for toString, at indices 0 to 3.
     */
    private static String[] decodedStrings;
    private final double y;
    private final double x;
    private static int[] constants;
    private final double z;
    
    static {
        // constants must be filled first, because initDecodedStrings takes its array size and slot
        // indices from it.
        initConstants();
        initDecodedStrings();
    }
    
    public double getZ() {
        return this.z;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Copies the coordinates into a new Minecraft Vec3, so later changes on either side do not
     * affect the other.
     */
    public net.minecraft.util.Vec3 mc() {
        return new net.minecraft.util.Vec3(this.x, this.y, this.z);
    }
    
    public Vector add(final Vector vector) {
        return this.addVector(vector.getX(), vector.getY(), vector.getZ());
    }
    
    private static void initDecodedStrings() {
        Vector.decodedStrings = new String[Vector.constants[4]];
        Vector.decodedStrings[Vector.constants[0]] = decodeXorString("", "");
        Vector.decodedStrings[Vector.constants[1]] = decryptAesString("", "");
        Vector.decodedStrings[Vector.constants[2]] = decodeXorString("", "");
        Vector.decodedStrings[Vector.constants[3]] = decryptAesString("", "");
    }
    
    // index table used throughout the class
    private static void initConstants() {
        (Vector.constants = new int[5])[0] = 0;
        Vector.constants[1] = " ".length();
        Vector.constants[2] = "  ".length();
        Vector.constants[3] = "   ".length();
        Vector.constants[4] = 4;
    }
    
    // Base64-decodes and decrypts the text with a key derived from a digest of the second argument
    private static String decryptAesString(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(Vector.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure prints the trace and returns null, which then sits in that toString
            // slot.
            ex.printStackTrace();
            return null;
        }
    }
    
    public Vector(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public double getY() {
        return this.y;
    }
    
    /**
     * Rounds each component toward negative infinity, so (-0.5, 1.7, 2.0) becomes (-1.0, 1.0,
     * 2.0), which is the block cell containing the point.
     */
    public Vector floor() {
        return new Vector(Math.floor(this.x), Math.floor(this.y), Math.floor(this.z));
    }
    
    public Vector addVector(final double x, final double y, final double z) {
        return new Vector(this.x + x, this.y + y, this.z + z);
    }
    
    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorString(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        int n = 0;
        final char[] charArray = s2.toCharArray();
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int i = 0;
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            // The key index wraps by modulo, so the key repeats across longer text.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++i;
        }
        return String.valueOf(sb);
    }
    
    public double getX() {
        return this.x;
    }
    
    public double squareDistanceTo(final Vector vector) {
        // Returns the squared distance with Math.pow for each axis; from (1,2,3) to (4,6,3) it
        // gives 9 + 16 + 0 = 25.
        return Math.pow(vector.x - this.x, 2.0) + Math.pow(vector.y - this.y, 2.0) + Math.pow(vector.z - this.z, 2.0);
    }
    
    @Override
    public String toString() {
        return String.valueOf(new StringBuilder(Vector.decodedStrings[Vector.constants[0]]).append(this.x).append(Vector.decodedStrings[Vector.constants[1]]).append(this.y).append(Vector.decodedStrings[Vector.constants[2]]).append(this.z).append(Vector.decodedStrings[Vector.constants[3]]));
    }
}
