/*
 * Holds one shader setting: its name, description, current and default value, the allowed values,
 * the source paths that declare it, and enabled and visible flags. Value changes go through
 * getIndex, a linear scan of the allowed values, so setValue, nextValue and prevValue only store
 * an entry of values. Display text joins fixed strings with the name or a value and hands both to
 * Shaders.translate. Those strings sit in decodedStrings, which the static block fills after
 * intConstants, so initIntConstants must run first because its numbers index both tables.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.StrUtils;

public abstract class ShaderOption
{
    private String name = null;
    private String description = null;
    private String value = null;
    private String[] values = null;
    private String valueDefault = null;
    private String[] paths = null;
    private boolean enabled = true;
    private boolean visible = true;
    public static final String COLOR_GREEN;
    public static final String COLOR_BLUE;
    public static final String COLOR_RED;
    /**
     * Thirteen fixed strings, one per slot from 0 to 12, used for translation keys, separators and
     * colours.
     */
    private static String[] decodedStrings;
    /**
     * Lookup table of small integers read in place of literals: slot 0 is 1, slot 1 is 0, slot 2
     * is 2, slot 3 is -1, and slots 4 to 14 hold 3 to 13.
     */
    private static int[] intConstants;

    static
    {
        initIntConstants();
        initDecodedStrings();
        // The colour constants read slots 10 to 12, so they can only be set once both tables are
        // built.
        COLOR_GREEN = ShaderOption.decodedStrings[ShaderOption.intConstants[11]];
        COLOR_BLUE = ShaderOption.decodedStrings[ShaderOption.intConstants[12]];
        COLOR_RED = ShaderOption.decodedStrings[ShaderOption.intConstants[13]];
    }

    public ShaderOption(String name, String description, String value, String[] values, String valueDefault, String path)
    {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.valueDefault = valueDefault;

        // With a null path, paths stays null rather than becoming an empty array.
        if (isNotNull(path))
        {
            // A one-element array (length from slot 0) holding the path at index 0 (slot 1).
            this.paths = new String[ShaderOption.intConstants[0]];
            this.paths[ShaderOption.intConstants[1]] = path;
        }
    }

    public boolean matchesLine(String line)
    {
        // Slot 1 is 0, so this base version always returns false, as do checkUsed and
        // isUsedInLine.
        return ShaderOption.intConstants[1] != 0;
    }

    public boolean checkUsed()
    {
        return ShaderOption.intConstants[1] != 0;
    }

    public boolean isUsedInLine(String line)
    {
        return ShaderOption.intConstants[1] != 0;
    }

    public String getName()
    {
        return this.name;
    }

    public String getSourceLine()
    {
        return null;
    }

    private static boolean isBelow(int i, int length)
    {
        return i < length;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getValue()
    {
        return this.value;
    }

    public String[] getValues()
    {
        // Returns a copy, so callers cannot change the allowed values through the result.
        return this.values.clone();
    }

    public boolean setValue(String val)
    {
        // An index of -1 means val is not among the allowed values.
        int index = getIndex(val, this.values);

        if (isNegative(index))
        {
            // Rejected values leave the current value untouched and return false; an accepted one
            // is stored and returns true.
            return ShaderOption.intConstants[1] != 0;
        }
        else
        {
            this.value = val;
            return ShaderOption.intConstants[0] != 0;
        }
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    public boolean isValidValue(String val)
    {
        int index = getIndex(val, this.values);
        // True exactly when val is found in values, by the same equals test setValue uses.
        return !isNonNegative(index) ? ShaderOption.intConstants[1] != 0 : ShaderOption.intConstants[0] != 0;
    }

    public void resetValue()
    {
        this.value = this.valueDefault;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getValueDefault()
    {
        return this.valueDefault;
    }

    public String[] getPaths()
    {
        return this.paths;
    }

    public void addPaths(String[] pathsNew)
    {
        // The list is built once from the paths held when the call began, so contains does not see
        // paths added earlier in this loop, and a path repeated within pathsNew is appended each
        // time.
        List<String> listPath = Arrays.asList(this.paths);

        for (int i = 0; !isAtLeast(i, pathsNew.length); ++i)
        {
            String path = pathsNew[i];

            // A path already present makes the test non-zero and is skipped.
            if (!isZero(listPath.contains(path) ? 1 : 0))
            {
                continue;
            }

            this.paths = (String[])Config.addObjectToArray(this.paths, path);
        }
    }

    private static boolean isAtLeast(int i, int length)
    {
        return i >= length;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void nextValue()
    {
        // If the current value is not in values, getIndex gives -1 and the value is left as it is.
        int index = getIndex(this.value, this.values);

        if (isNonNegative(index))
        {
            // Wraps to the first entry: with three values, index 2 becomes (2 + 1) % 3 = 0.
            index = (index + ShaderOption.intConstants[0]) % this.values.length;
            this.value = this.values[index];
        }
    }

    public void prevValue()
    {
        int index = getIndex(this.value, this.values);

        if (isNonNegative(index))
        {
            // Adding the length keeps the dividend non-negative, since Java's % keeps the
            // dividend's sign: with three values, index 0 becomes (0 - 1 + 3) % 3 = 2.
            index = (index - ShaderOption.intConstants[0] + this.values.length) % this.values.length;
            this.value = this.values[index];
        }
    }

    private static boolean isNonNegative(int i)
    {
        return i >= 0;
    }

    public String getNameText()
    {
        // The key is a fixed prefix followed by the name; the raw name is passed as the second
        // argument.
        return Shaders.translate(ShaderOption.decodedStrings[ShaderOption.intConstants[4]] + this.name, this.name);
    }

    public String getDescriptionText()
    {
        String text = Config.normalize(this.description);
        // The text is normalised and stripped of a fixed prefix before it is passed along with the
        // translation key.
        text = StrUtils.removePrefix(text, ShaderOption.decodedStrings[ShaderOption.intConstants[1]]);
        text = Shaders.translate(ShaderOption.decodedStrings[ShaderOption.intConstants[0]] + this.getName() + ShaderOption.decodedStrings[ShaderOption.intConstants[2]], text);
        return text;
    }

    public String getValueText(String val)
    {
        // The key joins a prefix, the option name, a separator and the value; the raw value is the
        // second argument.
        return Shaders.translate(ShaderOption.decodedStrings[ShaderOption.intConstants[5]] + this.name + ShaderOption.decodedStrings[ShaderOption.intConstants[6]] + val, val);
    }

    public String getValueColor(String val)
    {
        // Returns the same string for every val and ignores the argument.
        return ShaderOption.decodedStrings[ShaderOption.intConstants[7]];
    }

    public boolean isChanged()
    {
        // True when Config.equals reports that the current value differs from the default.
        return !isNonZero(Config.equals(this.value, this.valueDefault) ? 1 : 0);
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static int getIndex(String val, String[] vals)
    {
        // Returns the first matching index, so duplicate entries resolve to the earliest. The
        // equals call is made on each entry, so a null val simply never matches.
        for (int i = ShaderOption.intConstants[1]; !isAtLeast(i, vals.length); ++i)
        {
            String s = vals[i];

            if (isNonZero(s.equals(val) ? 1 : 0))
            {
                return i;
            }
        }

        // Slot 3 holds -1, the not-found result the callers test for.
        return ShaderOption.intConstants[3];
    }

    @Override
    public String toString()
    {
        // Name, value, default and the joined paths, each pair split by a separator from slots 7
        // to 9.
        return new StringBuilder().append(this.name).append(ShaderOption.decodedStrings[ShaderOption.intConstants[8]]).append(this.value).append(ShaderOption.decodedStrings[ShaderOption.intConstants[9]]).append(this.valueDefault).append(ShaderOption.decodedStrings[ShaderOption.intConstants[10]]).append(Config.arrayToString(this.paths)).toString();
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static String decryptAes(String encryptedText, String key)
    {
        try
        {
            // The key string is hashed and the digest bytes are used directly as the cipher key.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            // Slot 2 is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ShaderOption.intConstants[2], secretKey);
            // The input is Base64 text; the decrypted bytes are read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            // Any failure prints the stack trace and yields null, which then sits in that slot of
            // decodedStrings.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedText, String key)
    {
        try
        {
            // DES keys are 8 bytes long, so the digest is truncated
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ShaderOption.intConstants[9]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ShaderOption.intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decodeXorBase64(String str, String key)
    {
        // The Base64 input is decoded to UTF-8 text, and the XOR below runs over its chars rather
        // than its bytes.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = ShaderOption.intConstants[1];
        char[] strChars = str.toCharArray();
        int strLen = strChars.length;
        int s = ShaderOption.intConstants[1];

        while (isBelow(s, strLen))
        {
            char c = strChars[s];
            // The key repeats: with a three-char key, the fifth char (i = 4) is XORed with
            // keyChars[1].
            result.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
            ++s;
        }

        return String.valueOf(result);
    }

    private static void initIntConstants()
    {
        // Fifteen slots, indexed 0 to 14; initDecodedStrings reads slot 14 for its table size.
        ShaderOption.intConstants = new int[15];
        ShaderOption.intConstants[0] = 1;
        ShaderOption.intConstants[1] = 0;
        ShaderOption.intConstants[2] = 2;
        ShaderOption.intConstants[3] = -1;
        ShaderOption.intConstants[4] = 3;
        ShaderOption.intConstants[5] = 4;
        ShaderOption.intConstants[6] = 5;
        ShaderOption.intConstants[7] = 6;
        ShaderOption.intConstants[8] = 7;
        ShaderOption.intConstants[9] = 8;
        ShaderOption.intConstants[10] = 9;
        ShaderOption.intConstants[11] = 10;
        ShaderOption.intConstants[12] = 11;
        ShaderOption.intConstants[13] = 12;
        ShaderOption.intConstants[14] = 13;
    }

    private static void initDecodedStrings()
    {
        // Slot 14 is 13, which gives slots 0 to 12; each statement below fills exactly one of
        // them.
        ShaderOption.decodedStrings = new String[ShaderOption.intConstants[14]];
        ShaderOption.decodedStrings[ShaderOption.intConstants[1]] = decryptDes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[0]] = decodeXorBase64("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[2]] = decryptDes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[4]] = decryptAes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[5]] = decryptDes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[6]] = decryptAes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[7]] = decodeXorBase64("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[8]] = decodeXorBase64("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[9]] = decryptAes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[10]] = decodeXorBase64("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[11]] = decodeXorBase64("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[12]] = decryptAes("", "");
        ShaderOption.decodedStrings[ShaderOption.intConstants[13]] = decryptAes("", "");
    }
}
