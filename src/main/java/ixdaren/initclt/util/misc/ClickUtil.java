package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * マウスクリックの挙動を制御するユーティリティクラス。
 */
public final class ClickUtil
{
    static
    {
        initIntConstants();
        initStringConstants();

        String value = String.valueOf(new StringBuilder(ClickUtil.stringConstants[ClickUtil.intConstants[0]])
                .append(Client.CLIENT_NAME).append(ClickUtil.stringConstants[ClickUtil.intConstants[1]])
                .append(Client.PRICE));

        String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME))
                .append(ClickUtil.stringConstants[ClickUtil.intConstants[2]]));

        String name = ClickUtil.stringConstants[ClickUtil.intConstants[3]];
        char[] pd = new char[ClickUtil.intConstants[4]];
        pd[ClickUtil.intConstants[0]] = (char) ClickUtil.intConstants[5];
        pd[ClickUtil.intConstants[1]] = (char) ClickUtil.intConstants[5];
        pd[ClickUtil.intConstants[2]] = (char) ClickUtil.intConstants[5];
        pd[ClickUtil.intConstants[3]] = (char) ClickUtil.intConstants[5];

        String password = new String(pd);

        char[] passwordBytes = new char[ClickUtil.intConstants[6]];
        passwordBytes[ClickUtil.intConstants[0]] = (char) ClickUtil.intConstants[7];
        passwordBytes[ClickUtil.intConstants[1]] = (char) ClickUtil.intConstants[5];
        passwordBytes[ClickUtil.intConstants[2]] = (char) ClickUtil.intConstants[5];
        passwordBytes[ClickUtil.intConstants[3]] = (char) ClickUtil.intConstants[5];
        passwordBytes[ClickUtil.intConstants[4]] = (char) ClickUtil.intConstants[5];

        new String(passwordBytes);
    }

    public static long randomClickDelay(int minCps, int maxCps)
    {
        return (long) (Math.random() * (intConstants[8] / minCps - intConstants[8] / maxCps + intConstants[1])
                + intConstants[8] / maxCps);
    }

    private ClickUtil()
    {
        throw new UnsupportedOperationException(stringConstants[intConstants[4]]);
    }

    private static String[] stringConstants;

    private static void initStringConstants()
    {
        stringConstants = new String[intConstants[6]];

        stringConstants[intConstants[0]] = decryptDes("",
                "");
        stringConstants[intConstants[1]] = decodeXorString(
                "", "");
        stringConstants[intConstants[2]] = decryptWithDigest(
                "", "");
        stringConstants[intConstants[3]] = decodeXorString(
                "", "");
        stringConstants[intConstants[4]] = decodeXorString(
                "", "");
    }

    private static int[] intConstants;

    private static void initIntConstants()
    {
        intConstants = new int[10];

        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 0x20AC;
        intConstants[6] = 5;
        intConstants[7] = 0x2DC;
        // milliseconds per second
        intConstants[8] = 1000;
        // DES key length in bytes
        intConstants[9] = 8;
    }

    private static boolean lessThan(int i, int j)
    {
        return i < j;
    }

    private static String decodeXorString(String i, String j)
    {
        i = new String(Base64.getDecoder().decode(i.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();

        char[] keys = j.toCharArray();

        int index = intConstants[0];

        for (char c : i.toCharArray())
        {
            sb.append((char) ((int) c ^ keys[((index++) % keys.length)]));
        }

        return String.valueOf(sb);
    }

    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[9]), "DES");

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigest(String encrypted, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decrypted = cipher
                    .doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
