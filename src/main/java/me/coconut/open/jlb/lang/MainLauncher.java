/*
 * Starts the program from the command line, drawing every option name, separator and default from
 * a table of strings that a static initializer decodes from encoded literals through three
 * routines (a digest-keyed cipher, DES and repeating-key XOR). With no arguments, main calls
 * itself on a default list split from one table entry. Otherwise it sets the application section,
 * declares one required and one optional option, parses the arguments, and prints each name and
 * value, which can set the application name or send a debugger test exception. A missing required
 * option is reported and retried with default arguments prepended.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.security.encryption.Hchar;

public class MainLauncher extends Obj {

    /**
     * Decoded launcher text, read only through launcherNumbers; a slot whose decoder failed holds
     * null.
     */
    private static String[] launcherStrings;
    /**
     * Maps index k to k; entry 9 also gives the strings array its length.
     */
    private static int[] launcherNumbers;

    static {
        // Order matters: initLauncherStrings sizes its array from launcherNumbers[9] and decodeXor
        // starts its counters from launcherNumbers[0], so the numbers must exist first.
        initLauncherNumbers();
        initLauncherStrings();
    }

    public static String getHCharException(String args) {
        return Hchar.convertFullStringToHCHAR(args);
    }

    // Base64-decodes the input and decrypts it, keyed by a digest of the key string.
    private static String decryptString(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(
                    "").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            final int mode = 2;
            cipher.init(mode, keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, an unknown algorithm or a bad key or padding, is
            // printed and becomes a null return, which initLauncherStrings stores as is.
            e.printStackTrace();
        }

        return null;
    }

    // Base64-decodes the input and decrypts it with DES, keyed by the first 8 bytes of a digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first 8 bytes; a shorter digest
            // would be zero-padded to 8.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(
                    "").digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            final int mode = 2;
            cipher.init(mode, keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isZero(int value) {
        // True exactly when value is 0; isLess below is likewise plain left < right.
        return !(value != 0);
    }

    private static boolean isLess(int left, int right) {
        return !(left >= right);
    }

    public static void main(String[] args) {
        // With no arguments, main re-enters itself on the list split from slot 0, and that second
        // call takes the else branch only if the split yields at least one element.
        if (isZero(args.length)) {
            main(createStringList(launcherStrings[launcherNumbers[0]]));
        } else {
            try {
                app.setSection(launcherStrings[launcherNumbers[1]]);

                MainClassArgumentParser argumentParser = new MainClassArgumentParser();
                // One option is required, so parse throws RequiredParameterNotSpecified when it is
                // absent; the other option is optional.
                argumentParser.accepts(argumentParser.required(launcherStrings[launcherNumbers[2]]));
                argumentParser.accepts(launcherStrings[launcherNumbers[3]]);

                final Group<MainClassArgumentParser.Value> values =
                        argumentParser.parse(args).invert();

                for (final MainClassArgumentParser.Value value : values) {
                    // Prints each value's name, the slot-4 separator and its value on one line.
                    print(String.valueOf(new StringBuilder(String.valueOf(value.getName())).append(launcherStrings[launcherNumbers[4]]).append(value.getValue())));

                    // (0 != 0) is false, so each test reduces to contains(...); a name containing
                    // the slot-5 text sets the application name, and a later match overwrites an
                    // earlier one.
                    if ((value.getName().contains(launcherStrings[launcherNumbers[5]]) != (0 != 0))) app.setName(value.getValue());
                    // Both the name and the value must contain their slot texts; anything thrown
                    // from there is caught by the Throwable handler below.
                    if ((value.getName().contains(launcherStrings[launcherNumbers[6]]) != (0 != 0)) && (value.getValue().contains(launcherStrings[launcherNumbers[7]]) != (0 != 0)))
                        Debugger.sendTestException();
                }

            } catch (RequiredParameterNotSpecified e) {
                // After printing the report, main recurses with the slot-8 defaults placed before
                // the user's arguments; if the combined list still lacks the required option, the
                // same path repeats.
                ErrorReport report = new ErrorReport(e, (0 != 0));
                report.printStackTrace();
                // Retry with the default arguments prepended
                main(concat(createStringList(launcherStrings[launcherNumbers[8]]), args));
            } catch (Throwable e) {
                // Any other failure is reported and main returns without a retry.
                ErrorReport report = new ErrorReport(e, (0 != 0));
                report.printStackTrace();
            }
        }
    }

    private static void initLauncherNumbers()
    {
        launcherNumbers = new int[10];
        launcherNumbers[0] = 0;
        launcherNumbers[1] = 1;
        launcherNumbers[2] = 2;
        launcherNumbers[3] = 3;
        launcherNumbers[4] = 4;
        launcherNumbers[5] = 5;
        launcherNumbers[6] = 6;
        launcherNumbers[7] = 7;
        launcherNumbers[8] = 8;
        launcherNumbers[9] = 9;
    }

    private static void initLauncherStrings()
    {
        // Nine string slots (0 to 8); launcherNumbers[9] serves only as the length.
        launcherStrings = new String[launcherNumbers[9]];
        // Each slot uses its own decoder; a failed cipher decode leaves null here.
        launcherStrings[launcherNumbers[0]] = decryptString("", "");
        launcherStrings[launcherNumbers[1]] = decryptDes("", "");
        launcherStrings[launcherNumbers[2]] = decodeXor("", "");
        launcherStrings[launcherNumbers[3]] = decodeXor("", "");
        launcherStrings[launcherNumbers[4]] = decryptString("", "");
        launcherStrings[launcherNumbers[5]] = decodeXor("", "");
        launcherStrings[launcherNumbers[6]] = decryptString("", "");
        launcherStrings[launcherNumbers[7]] = decryptString("", "");
        launcherStrings[launcherNumbers[8]] = decryptString("", "");
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String decodeXor(String encoded, String secret)
    {
        // Bytes are turned back into UTF-8 text first, so the XOR below works on chars, not raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] nullchar = secret.toCharArray();
        int j = launcherNumbers[0];
        char[] chars = encoded.toCharArray();
        int len = chars.length;
        int i = launcherNumbers[0];
        while ((isLess(i, len)))
        {
            char current = chars[i];
            // The key index wraps by modulo: with a 3-char key, chars 0, 1, 2 and 3 use key chars
            // 0, 1, 2 and 0.
            result.append((char) (current ^ nullchar[j % nullchar.length]));
            // j and i both start at 0 and advance together, so j always equals i.
            ++j;
            ++i;

        }

        return result.toString();
    }
}
