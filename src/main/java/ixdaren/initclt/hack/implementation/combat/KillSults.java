package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.RandomUtils;

@ModuleInfo(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {

    private EntityPlayer target;

    private final String[] insults() {
        String[] s = new String[constants[8]];

        s[constants[1]] = strings[constants[9]];
        s[constants[2]] = strings[constants[10]];
        s[constants[3]] = strings[constants[11]];
        s[constants[4]] = strings[constants[12]];
        s[constants[5]] = strings[constants[13]];
        s[constants[6]] = strings[constants[14]];
        s[constants[7]] = strings[constants[15]];
        s[constants[9]] = strings[constants[16]];
        s[constants[10]] = strings[constants[17]];
        s[constants[11]] = strings[constants[18]];
        s[constants[12]] = strings[constants[19]];
        s[constants[13]] = strings[constants[20]];
        s[constants[14]] = strings[constants[21]];
        s[constants[15]] = strings[constants[0]];
        s[constants[16]] = strings[constants[22]];
        s[constants[17]] = strings[constants[23]];
        s[constants[18]] = strings[constants[8]];
        s[constants[19]] = strings[constants[24]];
        s[constants[20]] = strings[constants[25]];
        s[constants[21]] = strings[constants[26]];
        s[constants[0]] = strings[constants[27]];
        s[constants[22]] = strings[constants[28]];
        s[constants[23]] = strings[constants[29]];

        return s;
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder modifiedString = new StringBuilder();
        int keyIndex = constants[1];
        char[] kArray = key.toCharArray();
        char[] inputChars = input.toCharArray();
        int inputLength = inputChars.length;
        for (int i = constants[1]; isLessThan(i, inputLength); i++) {
            char currentChar = inputChars[i];
            modifiedString.append((char) (currentChar ^ kArray[keyIndex % kArray.length]));
            keyIndex++;
        }

        return String.valueOf(modifiedString);
    }

    private static String decryptWithCipher(String encryptedMessage, String s0) {
        try {

            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(s0.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String encryptedMessage, String s0) {
        try {

            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s0.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void initStringTable() {
        strings = new String[constants[30]];

        strings[constants[1]] = decryptWithCipher("", "");
        strings[constants[2]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptWithCipher("", "");
        strings[constants[9]] = decryptWithCipher("", "");
        strings[constants[10]] = xorDecode("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptDes("", "");
        strings[constants[14]] = xorDecode("", "");
        strings[constants[15]] = xorDecode("", "");
        strings[constants[16]] = decryptDes("", "");
        strings[constants[17]] = decryptWithCipher("", "");
        strings[constants[18]] = decryptDes("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptWithCipher("", "");
        strings[constants[21]] = decryptDes("", "");
        strings[constants[0]] = xorDecode("", "");
        strings[constants[22]] = xorDecode("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[8]] = decryptWithCipher("", "");
        strings[constants[24]] = decryptDes("", "");
        strings[constants[25]] = decryptWithCipher("", "");
        strings[constants[26]] = decryptWithCipher("", "");
        strings[constants[27]] = decryptWithCipher("", "");
        strings[constants[28]] = xorDecode("", "");
        strings[constants[29]] = decryptWithCipher("", "");


    }

    @Override
    public void onUpdate(UpdateEvent event) {
        if (isNotNull(target)) {
            if (isZero(mc.theWorld.playerEntities.contains(target) ? constants[2] : constants[1]) && isNegative(compareDoubles(mc.thePlayer.getDistanceSq(target.posX, mc.thePlayer.posY, target.posZ), 900.0))) {
                if (isGreaterThan(mc.thePlayer.ticksExisted, constants[0])) {
                    mc.thePlayer.sendChatMessage(insults()[RandomUtils.nextInt(constants[1], insults().length)].replaceAll(strings[constants[1]], target.getName()).replaceAll(strings[constants[2]], String.valueOf(new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth()))))).replaceAll(strings[constants[3]], Client.CLIENT_NAME).replaceAll(strings[constants[4]], Client.VERSION).replaceAll(strings[constants[5]], Client.WEBSITE).replaceAll(strings[constants[6]], Client.PRICE).replaceAll(strings[constants[7]], mc.getSession().getUsername()));
                }
                target = null;
            }
        }
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        Entity ent = event.getTarget();

        if (isNonZero((ent instanceof EntityPlayer) ? constants[2] : constants[1])) {
            target = (EntityPlayer) ent;
        }
    }

    private static boolean isLessThan(int value, int lessThan) {
        return value < lessThan;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNegative(int n) {
        return n < constants[1];
    }

    private static boolean isGreaterThan(int value, int limit) {
        return value > limit;
    }

    private static boolean isZero(int n) {
        return n == constants[1];
    }

    private static boolean isNonZero(int n) {
        return n != constants[1];
    }

    private static int compareDoubles(double a, double b) {
        return a < b ? -constants[2] : a == b ? constants[1] : constants[2];
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static String[] strings;
    private static int[] constants;

    private static void initIntTable() {
        constants = new int[31];
        constants[0] = 55 + 23 - -29 + 80 ^ 11 + 72 - -70 + 22;
        constants[1] = (0x1A ^ 0x1D) & ~(0xBA ^ 0xBD);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x64 ^ 0x60;
        constants[6] = 48 + 48 - 9 + 64 ^ 114 + 10 - 94 + 116;
        constants[7] = 0xB4 ^ 0xAF ^ (0x79 ^ 0x64);
        constants[8] = 0x67 ^ 0x70;
        constants[9] = 0xA8 ^ 0xAF;
        constants[10] = 0x61 ^ 0x3A ^ (0x43 ^ 0x10);
        constants[11] = 0xAB ^ 0xA2;
        constants[12] = 0x36 ^ 0x3C;
        constants[13] = 0x9D ^ 0x96;
        constants[14] = 111 + 39 - 43 + 49 ^ 90 + 75 - 116 + 95;
        constants[15] = 0x50 ^ 0x08 ^ (0xE3 ^ 0xB6);
        constants[16] = 0x15 ^ 0x01 ^ (0x90 ^ 0x8A);
        constants[17] = 0xE9 ^ 0xA7 ^ (0x3E ^ 0x7F);
        constants[18] = 31 + 34 - -6 + 56 ^ (0xD6 ^ 0xB9);
        constants[19] = 0x3F ^ 0x2E;
        constants[20] = 146 + 86 - 83 + 64 ^ 80 + 1 - -19 + 99;
        constants[21] = 0x51 ^ 0x00 ^ (0x3F ^ 0x7D);
        constants[22] = 136 + 62 - 141 + 134 ^ 37 + 30 - -86 + 17;
        constants[23] = 0x20 ^ 0x36;
        constants[24] = 0xBD ^ 0xA5;
        constants[25] = 0x4F ^ 0x51 ^ (0x0E ^ 0x09);
        constants[26] = 0xBD ^ 0x9B ^ (0x1E ^ 0x22);
        constants[27] = 0xCE ^ 0xC6 ^ (0x86 ^ 0x95);
        constants[28] = 28 + 33 - 15 + 104 ^ 94 + 11 - 44 + 77;
        constants[29] = 0x70 ^ 0x67 ^ (0x4D ^ 0x47);
        constants[30] = 0x1C ^ 0x11 ^ (0x45 ^ 0x56);
    }
}
