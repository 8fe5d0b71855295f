/*
 * Holds one random-mob texture setup and picks the texture for a living entity. The setup takes
 * one of two forms: a plain list of alternative textures, or numbered rules read from a Properties
 * object, with name and base path split from the path by ConnectedParser. In the rule form, each
 * rule number with its main key present becomes a RandomMobsRule, and its heights come from a
 * range-list key or else from separate minimum and maximum keys. isValid checks the rules first
 * and then that each listed resource exists. getTextureLocation tries the rules in order, then
 * falls back to the list indexed by the entity's randomMobsId, then to the given location.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties {
	public String name = null;
	public String basePath = null;
	public ResourceLocation[] resourceLocations = null;
	public RandomMobsRule[] rules = null;

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
	 * the same position modulo the key length, so a three-character key repeats at positions 0, 3,
	 * 6 and onward.
	 */
	private static String decodeXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		for (int i = 0, j = 0, max = data.length(); i < max; i++, j++) {
			result.append((char) (data.charAt(i) ^ keyChars[j % keyChars.length]));
		}
		return String.valueOf(result);
	}

    /**
     * Hashes the key text, keeps the first 8 digest bytes as the DES key, and decrypts the
     * Base64-decoded input to UTF-8. Any exception is printed and yields null, so a table entry
     * filled from here can be null.
     */
    private static String decryptDes(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDes, but uses the whole digest as key bytes; a failure prints the stack trace
     * and returns null.
     */
    private static String decryptAes(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Table of small integers used for loop starts, rule numbering, height defaults and boolean
     * results. Index 8 holds -1 and index 10 holds 256, while the other slots hold values close to
     * their index.
     */
    private static int[] intConstants;
    
    private static void initIntConstants() {
        intConstants = new int[17]; // 最大索引是16
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = -1;
        intConstants[9] = 8;
        intConstants[10] = 256;
        intConstants[11] = 9;
        intConstants[12] = 10;
        intConstants[13] = 11;
        intConstants[14] = 12;
        intConstants[15] = 13;
        intConstants[16] = 14;
    }
    
    static {
        // Both tables are filled once at class load, before any constructor can read them.
        initIntConstants();
        initStringConstants();
    }

    /**
     * These predicates wrap single comparisons, so !isAtLeast(i, n) in the loops below means i <
     * n.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Index 0 and 1 are passed to ConnectedParser, 2 to 5 are rule key prefixes, 6 and 7 are the
     * min/max height prefixes, and 8 to 13 begin warning messages, with 11 joining the two height
     * strings.
     */
    private static String[] stringConstants;
    
    private static void initStringConstants() {
        stringConstants = new String[14];
        stringConstants[0] = decodeXor("", "");
        stringConstants[1] = decryptDes("", "");
        stringConstants[2] = decryptDes("", "");
        stringConstants[3] = decryptDes("", "");
        stringConstants[4] = decodeXor("", "");
        stringConstants[5] = decryptDes("", "");
        stringConstants[6] = decryptAes("", "");
        stringConstants[7] = decodeXor("", "");
        stringConstants[8] = decryptDes("", "");
        stringConstants[9] = decryptAes("", "");
        stringConstants[10] = decryptDes("", "");
        stringConstants[11] = decryptAes("", "");
        stringConstants[12] = decryptDes("", "");
        stringConstants[13] = decryptAes("", "");
    }

    /**
     * List form: rules stays null, so getTextureLocation picks among resourceLocations by
     * randomMobsId.
     */
    public RandomMobsProperties(String name, ResourceLocation[] resourceLocations) {
        ConnectedParser cp = new ConnectedParser(stringConstants[0]);
        this.name = cp.parseName(name);
        this.basePath = cp.parseBasePath(name);
        this.resourceLocations = resourceLocations;
    }

	/**
	 * Rule form: resourceLocations stays null, so validation and lookup rely only on rules.
	 */
	public RandomMobsProperties(Properties props, String path, ResourceLocation baseResLoc) {
		ConnectedParser cp = new ConnectedParser(stringConstants[1]);
		name = cp.parseName(path);
		basePath = cp.parseBasePath(path);
		rules = parseRules(props, baseResLoc, cp);
	}

	/**
	 * Reads rule numbers 1 through props.size() and skips the missing ones, so keys for rules 1
	 * and 3 give a two-element array in that order.
	 */
	private RandomMobsRule[] parseRules(Properties props, ResourceLocation baseResLoc, ConnectedParser cp) {
		List rules = new ArrayList();

		for (int countProps = props.size(), i = intConstants[0]; !isAtLeast(i, countProps); i++) {
			int ruleNum = i + intConstants[1];
			String pathKey = String.valueOf(new StringBuilder(stringConstants[2]).append(ruleNum));
			String val = props.getProperty(pathKey);
			// A rule exists only when its main key is set; weights, biomes and heights are
			// optional and passed as the parser returns them.
			if (isNotNull(val)) {
				int[] skins = cp.parseIntList(val);
				int[] weights = cp.parseIntList(props.getProperty(String.valueOf(new StringBuilder(stringConstants[3]).append(ruleNum))));
				BiomeGenBase[] biomes = cp.parseBiomes(props.getProperty(String.valueOf(new StringBuilder(stringConstants[4]).append(ruleNum))));
				RangeListInt heights = cp.parseRangeListInt(props.getProperty(String.valueOf(new StringBuilder(stringConstants[5]).append(ruleNum))));
				// When no range-list key gives heights, separate minimum and maximum keys are
				// tried.
				if (isNull(heights)) {
					heights = parseMinMaxHeight(props, ruleNum);
				}

				RandomMobsRule rule = new RandomMobsRule(baseResLoc, skins, weights, biomes, heights);
				rules.add(rule);
			}
		}

		return (RandomMobsRule[]) rules.toArray(new RandomMobsRule[rules.size()]);
	}

	/**
	 * Returns null when both keys are absent. A missing minimum becomes 0 and a missing maximum
	 * becomes 256, and each given value is parsed with -1 as the fallback argument. Example: a
	 * minimum of 40 with no maximum yields the range 40..256.
	 */
	private RangeListInt parseMinMaxHeight(Properties props, int ruleNum) {
		String minHeightStr = props.getProperty(String.valueOf(new StringBuilder(stringConstants[6]).append(ruleNum)));
		String maxHeightStr = props.getProperty(String.valueOf(new StringBuilder(stringConstants[7]).append(ruleNum)));
		if (isNull(minHeightStr) && isNull(maxHeightStr)) {
			return null;
		} else {
			int minHeight = intConstants[0];
			if (isNotNull(minHeightStr)) {
				minHeight = Config.parseInt(minHeightStr, intConstants[8]);
				// Any negative result is rejected with a warning that quotes the raw text.
				if (isNegative(minHeight)) {
					Config.warn(String.valueOf(new StringBuilder(stringConstants[8]).append(minHeightStr)));
					return null;
				}
			}

			int maxHeight = intConstants[10];
			if (isNotNull(maxHeightStr)) {
				maxHeight = Config.parseInt(maxHeightStr, intConstants[8]);
				if (isNegative(maxHeight)) {
					Config.warn(String.valueOf(new StringBuilder(stringConstants[9]).append(maxHeightStr)));
					return null;
				}
			}

			// Equal bounds pass; only a maximum below the minimum fails. Example: a minimum of 300
			// with no maximum compares 256 < 300 and warns, and StringBuilder appends the missing
			// text as "null".
			if (isLessThan(maxHeight, minHeight)) {
				Config.warn(String.valueOf(new StringBuilder(stringConstants[10]).append(minHeightStr).append(stringConstants[11]).append(maxHeightStr)));
				return null;
			} else {
				RangeListInt intList = new RangeListInt();
				intList.addRange(new RangeInt(minHeight, maxHeight));
				return intList;
			}
		}
	}

	/**
	 * Fails when neither form is set. intConstants[0] != 0 is false and intConstants[1] != 0 is
	 * true.
	 */
	public boolean isValid(String path) {
		if (isNull(resourceLocations) && isNull(rules)) {
			Config.warn(String.valueOf(new StringBuilder(stringConstants[12]).append(path)));
			return intConstants[0] != 0;
		} else {
			int ri;
			if (isNotNull(rules)) {
				// Every rule must validate; the loop stops at the first failure.
				for (ri = intConstants[0]; !isAtLeast(ri, rules.length); ri++) {
					RandomMobsRule rule = rules[ri];
					if (isZero(rule.isValid(path) ? 1 : 0)) {
						return intConstants[0] != 0;
					}
				}
			}

			if (isNotNull(resourceLocations)) {
				// Every listed resource must exist; the first missing path is named in a warning.
				for (ri = intConstants[0]; !isAtLeast(ri, resourceLocations.length); ri++) {
					ResourceLocation loc = resourceLocations[ri];
					if (isZero(Config.hasResource(loc) ? 1 : 0)) {
						Config.warn(String.valueOf(new StringBuilder(stringConstants[13]).append(loc.getResourcePath())));
						return intConstants[0] != 0;
					}
				}
			}

			return intConstants[1] != 0;
		}
	}

	public ResourceLocation getTextureLocation(ResourceLocation loc, EntityLiving entity) {
		if (isNotNull(rules)) {
			for (int ri = intConstants[0]; !isAtLeast(ri, rules.length); ri++) {
				RandomMobsRule rule = rules[ri];
				// The first matching rule wins, and it chooses its texture by the entity's
				// randomMobsId.
				if (isNonZero(rule.matches(entity) ? 1 : 0)) {
					return rule.getTextureLocation(loc, entity.randomMobsId);
				}
			}
		}

		if (isNotNull(resourceLocations)) {
			int randomId = entity.randomMobsId;
			// The modulo spreads ids over the list: id 7 with three locations picks index 1.
			int index = randomId % resourceLocations.length;
			return resourceLocations[index];
		} else {
			// With no matching rule and no list, the caller's location is kept.
			return loc;
		}
	}
}
