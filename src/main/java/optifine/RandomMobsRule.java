/*
 * Holds one rule for picking an alternative texture for a living entity: a list of skin numbers,
 * optional weights, and optional biome and spawn-height filters. `isValid` must run before
 * `getTextureLocation`, because it fills `resourceLocations` and rebuilds `weights`, `sumWeights`
 * and `sumAllWeights`, which the lookup reads. `matches` decides whether the rule applies to an
 * entity. `getTextureLocation` then turns a random id into one of the resolved textures, either
 * uniformly or by cumulative weight. Warnings go through `Config.warn`, using message prefixes
 * from the static `strings` table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule
{
    private ResourceLocation baseResLoc = null;
    private int[] skins = null;
    private int[] weights = null;
    private BiomeGenBase[] biomes = null;
    private RangeListInt heights = null;
    /**
     * Used as the modulus in `getTextureLocation` when weights are present; `isValid` sets it to
     * the weight total, or to one when that total is not positive, so the modulus is never zero.
     */
    public int sumAllWeights = 1;
    /**
     * Running totals of `weights`, built by `isValid`; for example, weights {2, 3, 5} give {2, 5,
     * 10}.
     */
    public int[] sumWeights = null;
    /**
     * One entry per skin, filled by `isValid`; `getTextureLocation` indexes into it, so it is null
     * until `isValid` has run.
     */
    private ResourceLocation[] resourceLocations = null;
    private static String[] strings;
    private static int[] intConstants;
    
    static {
        // The integer table must be filled first, because `initStrings` takes both the array size
        // and every slot index from it.
        initIntConstants();
        initStrings();
    }
    
    public RandomMobsRule(final ResourceLocation baseResLoc, final int[] skins, final int[] weights, final BiomeGenBase[] biomes, final RangeListInt heights) {
        this.baseResLoc = baseResLoc;
        this.skins = skins;
        this.weights = weights;
        this.biomes = biomes;
        this.heights = heights;
    }
    
    public boolean matches(final EntityLiving entity) {
        int result;
        // A spawn-biome mismatch decides the result at once, and height is never checked.
        if (isZero(Matches.biome(entity.spawnBiome, this.biomes) ? 1 : 0)) {
            result = RandomMobsRule.intConstants[1];
            "".length();
            if ((50 + 89 - 103 + 102 ^ 74 + 44 - 111 + 135) < 0) {
                return ((0x54 ^ 0x31 ^ (0x52 ^ 0x32)) & (58 + 51 - 75 + 126 ^ 156 + 156 - 214 + 67 ^ -" ".length()) & 1) != 0;
            }
        }
        else if (isNotNull(this.heights) && isNotNull(entity.spawnPosition)) {
            // Height is tested only when both a range and a recorded spawn position exist, using
            // the Y coordinate of the spawn position.
            result = this.heights.isInRange(entity.spawnPosition.getY()) ? 1 : 0;
            "".length();
            if (((0xd0 ^ 0x90 ^ (0x6d ^ 0x26)) & (110 + 100 - 159 + 133 ^ 100 + 59 - 59 + 79 ^ -" ".length())) > " ".length()) {
                return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            // With no height range or no spawn position, the entity passes, because the first
            // constant slot holds one.
            result = RandomMobsRule.intConstants[0];
        }
        // Only the low bit of `result` decides the answer.
        return (result & 1) != 0;
    }
    
    public boolean isValid(final String path) {
        // Sized from `skins`, so `skins` must be non-null; it is allocated before any check, so it
        // exists even when validation fails.
        this.resourceLocations = new ResourceLocation[this.skins.length];
        final ResourceLocation mcpatcherLocation = RandomMobs.getMcpatcherLocation(this.baseResLoc);
        // Without the mcpatcher form of the base location, no skin numbered above one can be
        // resolved, so the whole rule is rejected.
        if (isNull(mcpatcherLocation)) {
            Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[0]).append(this.baseResLoc.getResourcePath())));
            return RandomMobsRule.intConstants[1] != 0;
        }
        int i = RandomMobsRule.intConstants[1];
        "".length();
        if (-1 == " ".length()) {
            return ((0x8C ^ 0xB6) & ~(0xC1 ^ 0x9F)) != 0x0;
        }
        while (!isGreaterOrEqual(i, this.resourceLocations.length)) {
            final int n = this.skins[i];
            // Skin numbers of one or less reuse the base texture unchanged; larger numbers resolve
            // to an indexed variant of the mcpatcher location.
            if (isLessOrEqual(n, RandomMobsRule.intConstants[0])) {
                this.resourceLocations[i] = this.baseResLoc;
                "".length();
                if (null != null) {
                    return ((0x9A ^ 0xAF ^ (0x36 ^ 0x54)) & (0xB8 ^ 0x85 ^ (0x8B ^ 0xAF) ^ -" ".length()) & 1) != 0x0;
                }
            }
            else {
                final ResourceLocation locationIndexed = RandomMobs.getLocationIndexed(mcpatcherLocation, n);
                if (isNull(locationIndexed)) {
                    Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[1]).append(this.baseResLoc.getResourcePath())));
                    return RandomMobsRule.intConstants[1] != 0;
                }
                // An indexed variant that resolves but has no backing resource also rejects the
                // whole rule, so one missing skin disables it.
                if (isZero(Config.hasResource(locationIndexed) ? 1 : 0)) {
                    Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[2]).append(locationIndexed.getResourcePath())));
                    return RandomMobsRule.intConstants[1] != 0;
                }
                this.resourceLocations[i] = locationIndexed;
            }
            ++i;
            "".length();
        }
        // Null weights leave the rule in uniform mode, and `sumWeights` and `sumAllWeights` keep
        // their initial values.
        if (isNotNull(this.weights)) {
            // Extra weights beyond the number of skins are dropped; only the first
            // `resourceLocations.length` entries are copied.
            if (isGreaterThan(this.weights.length, this.resourceLocations.length)) {
                Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[3]).append(path)));
                final int[] weights = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, RandomMobsRule.intConstants[1], weights, RandomMobsRule.intConstants[1], weights.length);
                this.weights = weights;
            }
            // When there are fewer weights than skins, the given weights are kept and the
            // remaining slots are filled with `MathUtils.getAverage` of the given weights.
            if (isLessThan(this.weights.length, this.resourceLocations.length)) {
                Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[4]).append(path)));
                final int[] newWeights = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, RandomMobsRule.intConstants[1], newWeights, RandomMobsRule.intConstants[1], this.weights.length);
                final int average = MathUtils.getAverage(this.weights);
                int j = this.weights.length;
                "".length();
                if (4 <= 2) {
                    return ((0x8A ^ 0x9B ^ (0x1D ^ 0x57)) & (0xAA ^ 0xB1 ^ (0xD3 ^ 0x93) ^ -" ".length())) != 0x0;
                }
                // Missing weights are filled with the average of the given ones
                while (!isGreaterOrEqual(j, newWeights.length)) {
                    newWeights[j] = average;
                    ++j;
                }
                this.weights = newWeights;
            }
            // A single negative weight rejects the rule. Otherwise the running totals are stored;
            // for example, {2, 3, 5} gives `sumWeights` {2, 5, 10} and `sumAllWeights` 10.
            this.sumWeights = new int[this.weights.length];
            int sum = RandomMobsRule.intConstants[1];
            int k = RandomMobsRule.intConstants[1];
            "".length();
            if (4 != 4) {
                return ((0xD ^ 0x6D ^ (0x34 ^ 0x67)) & (14 + 23 + 150 + 30 ^ 145 + 110 - 43 + 46 ^ -" ".length())) != 0x0;
            }
            while (!isGreaterOrEqual(k, this.weights.length)) {
                if (isNegative(this.weights[k])) {
                    Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[5]).append(this.weights[k])));
                    return RandomMobsRule.intConstants[1] != 0;
                }
                sum += this.weights[k];
                this.sumWeights[k] = sum;
                ++k;
            }
            this.sumAllWeights = sum;
            // Weights that are all zero give a total of zero; it is reset to one so that the
            // modulus in `getTextureLocation` stays defined.
            if (isNonPositive(this.sumAllWeights)) {
                Config.warn(String.valueOf(new StringBuilder(RandomMobsRule.strings[6]).append(sum)));
                this.sumAllWeights = RandomMobsRule.intConstants[0];
            }
        }
        // Reaching here means every skin resolved, so the method reports success, since the first
        // slot is one.
        return RandomMobsRule.intConstants[0] != 0;
    }
    
    public ResourceLocation getTextureLocation(final ResourceLocation resourceLocation, final int randomId) {
        int index = RandomMobsRule.intConstants[1];
        if (isNull(this.weights)) {
            // Uniform mode: for example, `randomId` 7 with three skins gives index 1.
            index = randomId % this.resourceLocations.length;
            "".length();
            if (1 < 1) {
                return null;
            }
        }
        else {
            // Weighted mode: with `sumWeights` {2, 5, 10}, `randomId` 17 gives remainder 7, and
            // the first total above 7 is 10, so index 2; a remainder of 1 would pick index 0.
            final int remainder = randomId % this.sumAllWeights;
            int i = RandomMobsRule.intConstants[1];
            "".length();
            if (0 == 3) {
                return null;
            }
            // Pick the first entry whose cumulative weight exceeds the remainder
            while (!isGreaterOrEqual(i, this.sumWeights.length)) {
                if (isGreaterThan(this.sumWeights[i], remainder)) {
                    index = i;
                    "".length();
                    if (" ".length() <= 0) {
                        return null;
                    }
                    break;
                }
                else {
                    ++i;
                    "".length();
                }
            }
        }
        return this.resourceLocations[index];
    }
    
    private static void initIntConstants() {
        RandomMobsRule.intConstants = new int[9];
        // Slots 0, 2 and 3 are one, two and three, taken from string lengths; the other slots are
        // computed by XOR.
        RandomMobsRule.intConstants[0] = " ".length();
        RandomMobsRule.intConstants[1] = (0xdd ^ 0xa5 ^ (0xee ^ 0xaa)) & (0xe9 ^ 0xb3 ^ (0x31 ^ 0x57) ^ -" ".length());
        RandomMobsRule.intConstants[2] = "  ".length();
        RandomMobsRule.intConstants[3] = "   ".length();
        RandomMobsRule.intConstants[4] = 0x94 ^ 0x90;
        RandomMobsRule.intConstants[5] = 34 + 117 - 62 + 94 ^ 46 + 49 - -47 + 36;
        RandomMobsRule.intConstants[6] = 92 ^ 90;
        RandomMobsRule.intConstants[7] = 0x70 ^ 0x77;
        RandomMobsRule.intConstants[8] = 0x99 ^ 0x91;
    }
    
    private static void initStrings() {
        // The table's size comes from the seventh constant slot, and each message prefix lands in
        // the slot that a `Config.warn` call above reads.
        RandomMobsRule.strings = new String[RandomMobsRule.intConstants[7]];
        RandomMobsRule.strings[RandomMobsRule.intConstants[1]] = decryptDes("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[0]] = xorDecode("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[2]] = decryptDes("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[3]] = decryptDes("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[4]] = decryptDigestKey("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[5]] = decryptDes("", "");
        RandomMobsRule.strings[RandomMobsRule.intConstants[6]] = decryptDigestKey("", "");
    }
    
    // Decrypts a Base64 DES payload using the first 8 bytes of the digested key
    private static String decryptDes(final String s, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), RandomMobsRule.intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // The mode value comes from the slot holding two, which equals `Cipher.DECRYPT_MODE`.
            cipher.init(RandomMobsRule.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any failure the stack trace is printed and null is stored in place of the string.
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts a Base64 payload using the full digest of the key
    private static String decryptDigestKey(final String s, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // The mode is again two, that is, `Cipher.DECRYPT_MODE`.
            cipher.init(RandomMobsRule.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String s, final String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = RandomMobsRule.intConstants[1];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = RandomMobsRule.intConstants[1];
        while (isLessThan(i, length)) {
            // The key index advances with every character and wraps by modulo, so a key of "ab" is
            // applied as a, b, a, b and so on.
            sb.append((char)(chars[i] ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Comparison helpers used by the methods above; each returns the plain Java comparison of its
     * arguments.
     */
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
}
