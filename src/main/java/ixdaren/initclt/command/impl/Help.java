package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.EnumChatFormatting;

@CommandInfo(
        name = "Help",
        description = "Sends all of the commands that currently exists in chat",
        syntax = ".help",
        aliases = "help")
public final class Help extends Command {

    private static String[] strings;
    private static int[] ints;
    
    static {
        initIntTable();
        initStringTable();
    }

    @Override
    public void onCommand(String label, String[] args) throws Exception {
        addChatMessage(new StringBuilder().append(EnumChatFormatting.WHITE).append(strings[ints[0]]).toString());
        Command[] commands = CommandManager.COMMANDS;
        int length = commands.length;
        for (int i = ints[0]; !isGreaterOrEqual(i, length); i++) {
            Command command = commands[i];
            String description = command.getCommandInfo().description();
            String alias = command.getCommandInfo().aliases()[ints[0]];
            if (isZero(alias.contains(strings[ints[1]]) ? 1 : 0)) {
                addChatMessage(new StringBuilder(String.valueOf(alias)).append(strings[ints[2]]).append(description).toString());
            }
        }
    }

    private static boolean isLessThan(int n, int limit) {
        if (n < limit) {
            return true;
        }
        return false;
    }

    private static boolean isZero(int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    private static void initIntTable() {
        ints = new int[4];
        ints[0] = (0x3B ^ 0x46 ^ (0xDD ^ 0x9A)) & (0x5A ^ 0x11 ^ (0x25 ^ 0x54) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
    }

    private static boolean isGreaterOrEqual(int n, int limit) {
        if (n >= limit) {
            return true;
        }
        return false;
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        char[] inputChars = input.toCharArray();
        int length = inputChars.length;
        int i = ints[0];
        while (isLessThan(i, length)) {
            char c = inputChars[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0x55 ^ 0x6D) & ~(0x63 ^ 0x5B)) == -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStringTable() {
        strings = new String[ints[3]];
        strings[ints[0]] = xorDecode("", "");
        strings[ints[1]] = xorDecode("", "");
        strings[ints[2]] = decryptWithDigestKey("", "");
    }

    // the whole digest of the key is used as the cipher key
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
