/*
 * Exception that carries a parameter name, with a message made of one decoded prefix followed
 * directly by that name. The prefix is decrypted once at class load. The constants must be set
 * first, because initStrings takes its array size from them and the decryptor takes its key length
 * and cipher mode from them.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredParameterNotSpecified extends Exception {
   
    private static String[] strings;
    private static int[] constants;
    private String parameter;

    /**
     * Base64-decodes, then DES-decrypts with the digest of the key string resized to constants[2]
     * bytes. The mode constants[3] is 2, the Cipher API's DECRYPT_MODE. Failures are printed and
     * return null.
     */
    private static String desDecrypt(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void initConstants() {
        constants = new int[4];

        constants[0] = (0x71 ^ 0x56) & ~(0xA7 ^ 0x80);
        constants[1] = " ".length();
        constants[2] = 0x86 ^ 0x8E;
        constants[3] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[constants[1]];

        strings[constants[0]] =
                desDecrypt("",
                        "");
    }

    static {
       initConstants();
       initStrings();
    }

    /**
     * No separator is added here, so the parameter text follows the prefix immediately.
     */
    public RequiredParameterNotSpecified(String parameter) {
        super(String.valueOf(new StringBuilder(strings[constants[0]]).append(parameter)));
        this.parameter = parameter;
    }
}
