/*
 * Reads optional typed values and fixed-length numeric arrays out of Gson trees, returning the
 * caller's default when the member or element is absent and throwing a JsonParseException when an
 * array has the wrong length. The two-argument getters and parsers pass a null default to the full
 * overloads. A static block first fills an int table and then a string table, whose entries come
 * from Base64 with XOR or from cipher decryption. The array parsers build their error messages
 * from that string table.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json
{
    /**
     * Holds six message fragments: indices 0 to 2 serve float-array errors and 3 to 5 serve
     * int-array errors.
     */
    private static String[] stringTable;
    /**
     * Small index and length values read throughout the class: entry 0 is zero, entries 1 to 5
     * equal their own index, entry 6 is the string-table size 6 and entry 7 is the key length 8.
     */
    private static int[] intConstants;

    static
    {
        // Must run first because initStringTable and xorDecode index into intConstants; swapping
        // the two calls would read a null array.
        initIntConstants();
        initStringTable();
    }

    public static float[] parseFloatArray(JsonElement jsonElement, int size)
    {
        return parseFloatArray(jsonElement, size, null);
    }

    public static int[] parseIntArray(JsonElement jsonElement, int size)
    {
        return parseIntArray(jsonElement, size, null);
    }

    public static boolean getBoolean(JsonObject jsonObject, String name, boolean defaultValue)
    {
        JsonElement element = jsonObject.get(name);
        // A missing member makes get return null, so the default is used; a present member is
        // converted by Gson's getAsBoolean.
        return isNull(element) ? defaultValue : element.getAsBoolean();
    }

    public static String getString(JsonObject jsonObject, String name)
    {
        return getString(jsonObject, name, null);
    }

    public static float getFloat(JsonObject jsonObject, String name, float defaultValue)
    {
        JsonElement element = jsonObject.get(name);
        return isNull(element) ? defaultValue : element.getAsFloat();
    }

    public static float[] parseFloatArray(JsonElement element, int size, float[] defaultValues)
    {
        if (isNull(element))
        {
            return defaultValues;
        }
        else
        {
            JsonArray array = element.getAsJsonArray();

            // The length must match size exactly; for size 3 and input [1,2] the message joins
            // fragment 0, the actual size 2, fragment 1, the expected 3, fragment 2 and the array
            // text.
            if (isNotEqual(array.size(), size))
            {
                throw new JsonParseException(String.valueOf((new StringBuilder(stringTable[intConstants[0]])).
                                append(array.size()).append(stringTable[intConstants[1]]).
                                append(size).append(stringTable[intConstants[2]]).
                                append(array)));
            }
            else
            {
                float[] values = new float[array.size()];

                // Starts at intConstants[0], which is zero, and stops once i reaches the array
                // length.
                for (int i = intConstants[0]; !isAtLeast(i, values.length); ++i)
                {
                    values[i] = array.get(i).getAsFloat();
                }

                return values;
            }
        }
    }

    public static int[] parseIntArray(JsonElement element, int size, int[] defaultValues)
    {
        if (isNull(element))
        {
            return defaultValues;
        }
        else
        {
            JsonArray array = element.getAsJsonArray();

            // Same exact-length rule as the float parser, but the message uses fragments 3, 4 and
            // 5.
            if (isNotEqual(array.size(), size))
            {
                throw new JsonParseException(String.valueOf((new StringBuilder(stringTable[intConstants[3]])).
                                append(array.size()).append(stringTable[intConstants[4]]).
                                append(size).append(stringTable[intConstants[5]]).
                                append(array)));
            }
            else
            {
                int[] values = new int[array.size()];

                for (int i = intConstants[0]; !isAtLeast(i, values.length); ++i)
                {
                    values[i] = array.get(i).getAsInt();
                }

                return values;
            }
        }
    }

    public static String getString(JsonObject jsonObject, String name, String defaultValue)
    {
        JsonElement element = jsonObject.get(name);
        return isNull(element) ? defaultValue : element.getAsString();
    }

    private static String decryptDes(String data, String key)
    {
        try
        {
            // The key is hashed and the digest is cut or zero-padded to intConstants[7], 8 bytes,
            // the length a DES key takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.
                    getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]),
                    "DES");

            Cipher cipher = Cipher.getInstance("DES");

            // Mode 2 is Cipher.DECRYPT_MODE, so the Base64-decoded data is decrypted and read back
            // as UTF-8.
            cipher.init(intConstants[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().
                    decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure is printed and turned into null, so the matching string-table slot holds
            // null rather than the class failing to initialise.
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String data, String key)
    {
        try
        {
            // Unlike decryptDes, the whole digest is used as key bytes without cutting it to a
            // fixed length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(intConstants[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().
                    decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    // Message fragments used when building array size errors
    private static void initStringTable()
    {
        // Sized by intConstants[6], six slots, each filled by one decoder call.
        stringTable = new String[intConstants[6]];
        stringTable[intConstants[0]] = xorDecode("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptWithDigestKey("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[4]] = decryptWithDigestKey("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
    }

    private static boolean isNotEqual(int lhs, int rhs)
    {
        return lhs != rhs;
    }

    private static String xorDecode(String input, String key)
    {
        // The input is Base64 text, and its decoded bytes are read as UTF-8 before the XOR.
        input = new String(Base64.getDecoder().
                decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] inputChars = input.toCharArray();
        int length = inputChars.length;

        for (int i = intConstants[0]; isLessThan(i, length); ++i)
        {
            char c = inputChars[i];
            // Key characters repeat cyclically: with a key of length 3, input characters 0, 3 and
            // 6 all use key character 0.
            result.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
        }

        return String.valueOf(result);
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isAtLeast(int lhs, int rhs)
    {
        return lhs >= rhs;
    }

    private static boolean isLessThan(int lhs, int rhs)
    {
        return lhs < rhs;
    }

    private static void initIntConstants()
    {
        intConstants = new int[8];
        // x & (x ^ -1) is always zero; both sides here reduce to 0x17, so entry 0 is 0.
        intConstants[0] = (0xc4 ^ 0x94 ^ (0x80 ^ 0xc7)) & (0x12 ^ 0x54 ^ (0x53 ^ 2) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x2c ^ 0x28;
        // Addition binds tighter than XOR: 189 ^ 184 gives 5.
        intConstants[5] = 126 + 104 - 210 + 169 ^ 100 + 24 - 87 + 147;
        // 174 ^ 168 gives 6, the string-table size.
        intConstants[6] = 100 + 6 - 63 + 131 ^ 158 + 38 - 156 + 128;
        // 153 ^ 145 gives 8, the DES key length in bytes.
        intConstants[7] = 90 + 71 - 49 + 41 ^ 91 + 91 - 162 + 125;
    }
}
