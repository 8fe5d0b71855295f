/*
 * Loads block aliases from a properties resource in a shader pack and uses them to remap block ids
 * at lookup time. update clears the static table and reads the resource named by strings[0]. It
 * turns each key that carries the expected prefix into an alias id plus block matchers, files each
 * alias under every block id it matches, and stores the result in blockAliases. getMappedBlockId
 * reads only that shared table. The static initializer must fill constants before strings, because
 * both the string array size and its slot indexes come from constants.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases {
    /**
     * A null table means no aliases are active. The outer index is the source block id, and each
     * inner array holds the aliases matching that id in the order they were added.
     */
    private static BlockAlias[][] blockAliases = null;

    private static int[] constants;
    private static String[] strings;

    static {
        // Must run first: initStrings reads constants[10] for the array size and the other entries
        // for slot indexes.
        initConstants();
        initStrings();
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static void initStrings() {
        // constants[10] is 9, so the array has nine slots.
        strings = new String[constants[10]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptCipher("",
                "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptCipher("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[7]] = decodeXor("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
    }

    public static void update(IShaderPack shaderPack) {
        // Resetting first means a missing resource, a read error or a file with no usable entries
        // leaves the table null instead of keeping the previous pack's aliases.
        reset();

        String fileName = strings[constants[0]];

        try {
            InputStream inputStream = shaderPack.getResourceAsStream(fileName);

            if (isNull(inputStream)) {
                return;
            }

            Properties properties = new PropertiesOrdered();
            properties.load(inputStream);
            inputStream.close();
            Config.dbg(strings[constants[1]] + fileName);
            List<List<BlockAlias>> listList = new ArrayList<>();
            ConnectedParser connectedParser = new ConnectedParser(strings[constants[2]]);
            Iterator iterator = properties.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = properties.getProperty(key);
                String prefix = strings[constants[3]];

                // Keys without the prefix are only warned about and skipped.
                if (key.startsWith(prefix)) {
                    String idStr = StrUtils.removePrefix(key, prefix);
                    // constants[5] is -1 and is passed as the second argument; any negative result
                    // is rejected just below with a warning.
                    int num = Config.parseInt(idStr, constants[5]);

                    if (isNegative(num)) {
                        Config.warn(strings[constants[6]] + key);
                    } else {
                        MatchBlock[] matchBlocks = connectedParser.parseMatchBlocks(value);

                        // constants[1] is 1, so at least one matcher is required; a null or empty
                        // result logs the key and value instead.
                        if (isNotNull(matchBlocks) && isAtLeast(matchBlocks.length, constants[1])) {
                            BlockAlias blockAlias = new BlockAlias(num, matchBlocks);
                            // The same alias may be filed under several block ids, one for each id
                            // it matches.
                            addToList(listList, blockAlias);
                        } else {
                            Config.warn(strings[constants[7]] + key + strings[constants[8]] + value);
                        }
                    }
                } else {
                    Config.warn(strings[constants[4]] + key);
                }
            }

            // If no alias was filed, blockAliases stays null from the reset, so lookups keep
            // returning ids unchanged.
            if (isNonPositive(listList.size())) {
                return;
            }

            blockAliases = toArrays(listList);
        } catch (IOException ioexception) {
            // Only IOException is caught here; the table stays null after the earlier reset.
            Config.warn(strings[constants[9]] + fileName);
        }
    }

    /**
     * Returns id unchanged when no table is loaded, when id is negative or not below the table
     * length, or when that slot is null. Otherwise the first alias in slot order whose matches(id,
     * metadata) is true supplies the result. For example, if aliases A then B are both filed under
     * id 5 and both match, A's block id is returned.
     */
    public static int getMappedBlockId(int id, int metadata) {
        if (isNull(blockAliases)) {
            return id;
        } else if (isNonNegative(id) && isLessThan(id, blockAliases.length)) {
            BlockAlias[] blockAliasArr = blockAliases[id];

            if (isNull(blockAliasArr)) {
                return id;
            } else {
                for (int idx = constants[0]; !isAtLeast(idx, blockAliasArr.length); ++idx) {
                    BlockAlias blockAlias = blockAliasArr[idx];

                    // The boolean is turned into 1 or 0 and tested for nonzero, which is the same
                    // as testing matches directly.
                    if (isNonZero(blockAlias.matches(id, metadata) ? 1 : 0)) {
                        return blockAlias.getBlockId();
                    }
                }

                return id;
            }
        } else {
            return id;
        }
    }

    /**
     * Null slots in the list stay null in the array, and getMappedBlockId treats them as having no
     * alias.
     */
    private static BlockAlias[][] toArrays(List<List<BlockAlias>> listList) {
        BlockAlias[][] blockAliasArr = new BlockAlias[listList.size()][];

        for (int id = constants[0]; !isAtLeast(id, blockAliasArr.length); ++id) {
            List<BlockAlias> list = listList.get(id);

            if (isNotNull(list)) {
                blockAliasArr[id] = list.toArray(new BlockAlias[list.size()]);
            }
        }

        return blockAliasArr;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and yields null rather than propagating.
            e.printStackTrace();
            return null;
        }
    }

    public static void reset() {
        blockAliases = null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    /**
     * Grows the outer list with null padding until index id exists, then appends to that slot. For
     * example, with size 3 and id 7, five nulls are added, giving size 8.
     */
    private static void addToList(List<List<BlockAlias>> listList, BlockAlias blockAlias) {
        int[] blockIds = blockAlias.getMatchBlockIds();

        for (int idIdx = constants[0]; !isAtLeast(idIdx, blockIds.length); ++idIdx) {
            int id = blockIds[idIdx];

            // Padding keeps list indexes equal to block ids, so toArrays can copy by position.
            while (!isLessThan(id, listList.size())) {
                listList.add(null);
            }

            List<BlockAlias> list = listList.get(id);

            if (isNull(list)) {
                list = new ArrayList<>();
                listList.set(id, list);
            }

            list.add(blockAlias);
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initConstants() {
        constants = new int[11];
        // Left side: 0xe5^0xa4 is 0x41, and XOR 0x06 gives 0x47. Right side: 0x67^0x28^0x08 is
        // 0x47, and XOR -1 gives ~0x47. The AND of the two is 0.
        constants[0] = (0xe5 ^ 0xa4 ^ (0x12 ^ 0x14)) & (0x67 ^ 0x28 ^ (0x64 ^ 0x6c) ^ -1);
        // 0x96^0x97 is 1.
        constants[1] = 0x96 ^ 0x97;
        // 0x1b^0x19 is 2.
        constants[2] = 0x1b ^ 0x19;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = -1;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
    }

    /**
     * Decodes a Base64 encoded string using XOR decryption with a key.
     *
     * @param encodedString The Base64 encoded string to decode and decrypt.
     * @param key The key used for XOR decryption.
     * @return The decoded and decrypted string.
     */
    private static String decodeXor(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Starts at constants[0], which is 0.
        int idx = constants[0];
        // The key repeats cyclically; with a three-character key, the fourth character uses key
        // character 0 again.
        for (char c : encodedString.toCharArray())
            sb.append((char) (c ^ keyChars[idx++ % keyChars.length]));
        return String.valueOf(sb);
    }

    private static boolean isAtLeast(int i, int j) {
        return i >= j;
    }

    /**
     * Checks if an integer is non-negative.
     *
     * @param number The integer to check.
     * @return {@code true} if the integer is non-negative, {@code false} otherwise.
     */
    private static boolean isNonNegative(int number) {
        return number >= 0;
    }

    /**
     * Decrypts a Base64 encoded string using DES decryption with a key.
     *
     * @param encodedString The Base64 encoded string to decrypt.
     * @param key The key used for DES decryption.
     * @return The decrypted string, or null if an error occurs.
     */
    private static String decryptDes(String encodedString, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been printed.
        return null;
    }

}
