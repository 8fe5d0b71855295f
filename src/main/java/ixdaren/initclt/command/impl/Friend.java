package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
        name = "Friend",
        description = "Adds a player as a friend",
        syntax = ".friend <add/remove/list> <player>",
        aliases = {"friend", "friends", "f"}
)
public final class Friend extends Command {

    private static String[] strings;
    private static int[] ints;
    
    static {
        initIntTable();
        initStringTable();
    }

    @Override
    public void onCommand(String label, String[] args) throws Exception {
        String subCommand;
        // the sub-command is matched by its hash first, then by the decoded name
        switch ((subCommand = args[ints[0]].toLowerCase()).hashCode()) {
            case -934610812: {
                if (isZero(subCommand.equals(strings[ints[0]]) ? 1 : 0)) {
                    break;
                }
                String target = isLessThan(ints[1], args.length) ? args[ints[1]] : "";
                if (isZero(target.isEmpty() ? 1 : 0)) {
                    Iterator<String> iterator = Client.INSTANCE.getFriends().iterator();
                    String friend;
                    do {
                        if (isZero(iterator.hasNext() ? 1 : 0)) {
                            Client.INSTANCE.getNotificationManager().registerNotification(strings[ints[7]]);
                            return;
                        }
                        friend = iterator.next();
                    } while (!isNonZero(friend.equalsIgnoreCase(target) ? 1 : 0));
                    Client.INSTANCE.getFriends().remove(friend);
                    Client.INSTANCE.getNotificationManager().registerNotification(String.format(strings[ints[6]], target));
                    return;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(new StringBuilder(strings[ints[8]]).append(commandInfo.syntax()).toString());
                break;
            }
            case 96417: {
                if (isZero(subCommand.equals(strings[ints[1]]) ? 1 : 0)) {
                    break;
                }
                String target = isLessThan(ints[1], args.length) ? args[ints[1]] : "";
                if (isZero(target.isEmpty() ? 1 : 0)) {
                    Iterator<String> iterator = Client.INSTANCE.getFriends().iterator();
                    String friend;
                    do {
                        if (isZero(iterator.hasNext() ? 1 : 0)) {
                            Client.INSTANCE.getFriends().add(target);
                            Client.INSTANCE.getNotificationManager().registerNotification(String.format(strings[ints[4]], target));
                            return;
                        }
                        friend = iterator.next();
                    } while (!isNonZero(friend.equalsIgnoreCase(target) ? 1 : 0));
                    Client.INSTANCE.getNotificationManager().registerNotification(String.format(strings[ints[3]], target));
                    return;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(new StringBuilder(strings[ints[5]]).append(commandInfo.syntax()).toString());
                break;
            }
            case 3322014:
                if (isZero(subCommand.equals(strings[ints[2]]) ? 1 : 0)) {
                    break;
                }
                if (isPositive(Client.INSTANCE.getFriends().size())) {
                    Client.addChatMessage(strings[ints[9]]);
                    Iterator<String> iterator = Client.INSTANCE.getFriends().iterator();
                    while (!isZero(iterator.hasNext() ? 1 : 0)) {
                        String friend = iterator.next();
                        Client.addChatMessage(new StringBuilder(strings[ints[10]]).append(friend).toString());
                    }
                    break;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(strings[ints[11]]);
                break;
            default:
                break;
        }
    }
    
    // DES with the first bytes of the key's digest
    private static String decryptDesKeyed(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int size) {
        if (size > 0) {
            return true;
        }
        return false;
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
        ints = new int[13];
        ints[0] = (0xE2 ^ 0xBE) & ~(0xC5 ^ 0x99);
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x81 ^ 0x85;
        ints[5] = 0x3C ^ 0x39;
        ints[6] = (0x97 ^ 0xB6 ^ (0x2A ^ 0xD));
        ints[7] = 0x7C ^ 0x7B;
        ints[8] = 0x13 ^ 0x1B;
        ints[9] = 0x87 ^ 0x8E;
        ints[10] = (0x34 ^ 0x0 ^ (0x12 ^ 0x2C));
        ints[11] = 0x44 ^ 0x4F;
        ints[12] = 0x6D ^ 0x61;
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
            if (((0x3A ^ 0x1D) & ~(0x9C ^ 0xBB)) > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    private static void initStringTable() {
        strings = new String[ints[12]];
        strings[ints[0]] = decryptWithDigestKey("", "");
        strings[ints[1]] = xorDecode("", "");
        strings[ints[2]] = decryptWithDigestKey("", "");
        strings[ints[3]] = decryptDesKeyed("", "");
        strings[ints[4]] = decryptWithDigestKey("", "");
        strings[ints[5]] = decryptDesKeyed("", "");
        strings[ints[6]] = decryptDesKeyed("", "");
        strings[ints[7]] = decryptDesKeyed("", "");
        strings[ints[8]] = decryptWithDigestKey("", "");
        strings[ints[9]] = decryptDesKeyed("", "");
        strings[ints[10]] = decryptDesKeyed("", "");
        strings[ints[11]] = decryptDesKeyed("", "");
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
