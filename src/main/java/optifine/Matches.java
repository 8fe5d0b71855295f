/*
 * Answers whether a candidate value passes a filter list: each public method walks its array from
 * the start and returns true at the first entry that matches, or false after the last. A null
 * array means no filter and passes everything, while an empty array passes nothing. Results come
 * from the shared boolValues table, which the static initializer fills once before any method can
 * run.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {
    /**
     * Table of result values and the loop start index; every public method reads it, so the static
     * block must fill it before first use.
     */
    private static int[] boolValues;
    
    static {
        initBoolValues();
    }
    
    /**
     * True when metadata equals any listed value, e.g. metadata 3 with {1, 3} gives true.
     */
    public static boolean metadata(int metadata, int[] array) {
        // A null list means no restriction, so any metadata passes.
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if (-" ".length() >= 0) {
            return ((0x57 ^ 0x10) & ~(0xC9 ^ 0x8E)) != 0;
        }
        // Linear scan; duplicate values in the array do not change the result, because the first
        // hit returns.
        while (!isGreaterOrEqual(i, array.length)) {
            if (isIntEqual(array[i], metadata)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        // Also reached for an empty array, so {} rejects every metadata.
        return boolValues[1] != 0;
    }
    
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    
    /**
     * Matches by reference identity through isSameRef, not equals, so only the exact biome
     * instance listed counts; a null biome matches only a null entry.
     */
    public static boolean biome(final BiomeGenBase biomeGenBase, final BiomeGenBase[] array) {
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if (-" ".length() >= "   ".length()) {
            return ((0xa1 ^ 0x8f) & ~(0x37 ^ 0x19)) != 0x0;
        }
        while (!isGreaterOrEqual(i, array.length)) {
            if (isSameRef(array[i], biomeGenBase)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        return boolValues[1] != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Same identity scan as biome, for atlas sprites: a distinct sprite with identical contents
     * does not match.
     */
    public static boolean sprite(final TextureAtlasSprite textureAtlasSprite, final TextureAtlasSprite[] array) {
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if ((0x0 ^ 0x14) < "   ".length()) {
            return ((0x34 ^ 0x1A) & ~(0x11 ^ 0x3F)) != 0x0;
        }
        while (!isGreaterOrEqual(i, array.length)) {
            if (isSameRef(array[i], textureAtlasSprite)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        return boolValues[1] != 0;
    }
    
    // [0] holds 1 (true), [1] holds 0 (false)
    private static void initBoolValues() {
        (Matches.boolValues = new int[2])[0] = " ".length();
        boolValues[1] = (0x7c ^ 0x20 ^ (0x3c ^ 0x23)) & (0xee ^ 0xa7 ^ (0xb0 ^ 0xba) ^ -" ".length());
    }
    
    private static boolean isIntEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Defers the test to each entry's matches(BlockStateBase) and returns true as soon as one
     * entry accepts the state.
     */
    public static boolean block(final BlockStateBase blockStateBase, final MatchBlock[] array) {
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if (-" ".length() >= 0) {
            return ((0x80 ^ 0xA5) & ~(0x47 ^ 0x6A)) != 0x0;
        }
        while (!isGreaterOrEqual(i, array.length)) {
            if (isNonZero(array[i].matches(blockStateBase) ? 1 : 0)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        return boolValues[1] != 0;
    }
    
    /**
     * Compares only the value from getBlockId against blockId; the first equal entry wins.
     */
    public static boolean blockId(final int blockId, final MatchBlock[] array) {
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if (-"  ".length() >= 0) {
            return ((0x73 ^ 0x60) & ~(0xb2 ^ 0xa1)) != 0x0;
        }
        while (!isGreaterOrEqual(i, array.length)) {
            // A null entry in the array throws NullPointerException here, because getBlockId is
            // called on it directly.
            final MatchBlock matchBlock = array[i];
            if (isIntEqual(matchBlock.getBlockId(), blockId)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        return boolValues[1] != 0;
    }
    
    /**
     * Checks the id and metadata pair against each entry's matches(int, int); for example, with
     * one entry rejecting (5, 2) and a second accepting it, the call for 5, 2 returns true at the
     * second entry.
     */
    public static boolean block(final int blockId, final int metadata, final MatchBlock[] array) {
        if (isNull(array)) {
            return boolValues[0] != 0;
        }
        int i = boolValues[1];
        "".length();
        if (((0x26 ^ 0x53 ^ (0x53 ^ 0x47)) & (0x4e ^ 0x7a ^ (0x35 ^ 0x60) ^ -" ".length())) != 0x0) {
            return ((154 + 204 - 166 + 15 ^ 43 + 155 - 166 + 164) & (0x55 ^ 0x25 ^ (0x17 ^ 0x6c) ^ -" ".length()) & 1) != 0x0;
        }
        while (!isGreaterOrEqual(i, array.length)) {
            final MatchBlock matchBlock = array[i];
            if (isNonZero(matchBlock.matches(blockId, metadata) ? 1 : 0)) {
                return boolValues[0] != 0;
            }
            i++;
        }
        return boolValues[1] != 0;
    }
    
    /**
     * Compares references with ==, so equal but distinct objects count as different.
     */
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
}
