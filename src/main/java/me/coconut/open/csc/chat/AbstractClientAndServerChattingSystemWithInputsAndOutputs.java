/*
 * Keeps a running list of chat lines, each built from the sender's timestamp label, a separator
 * from a static string table and the text of an OPChatData message. The static block must fill the
 * int table before the string table, because the string table's size and slot indices come from
 * the int table, and both decrypt helpers read their cipher mode and key length from it. The table
 * strings are decrypted from Base64 text with a key taken from a message digest; a helper that
 * fails prints the stack trace and yields null.
 */
package me.coconut.open.csc.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.server.Server;
import me.coconut.open.jlb.chain.Group;

public class AbstractClientAndServerChattingSystemWithInputsAndOutputs {

    /**
     * After initIntTable runs, this holds the values 0, 1, 2 and 8, used as array indices, a
     * cipher mode and a key length.
     */
    private static int[] chatIntTable;
    private static String[] chatStringTable;

    static {
        initIntTable();
        initStringTable();
    }

    /**
     * Public and mutable, so callers can read or change the list directly; both add methods pass
     * each built line to add.
     */
    public Group<String> messages = new Group<String>();

    public void addClientMessageToMessageList(Client clientSender, OPChatData message) {
        // readData wraps the message's data string in a Command, so getInfo yields that text
        // unchanged; string slot 0 sits between the timestamp label and the text.
        messages.add(clientSender.currentTickingMoment() + chatStringTable[chatIntTable[0]] + message.readData().getInfo());
    }

    public void addServerMessageToMessageList(Server server, OPChatData message) {
        // Same layout as the client variant, but with the server's timestamp and string slot 1.
        messages.add(server.currentTickingMoment() + chatStringTable[chatIntTable[1]] + message.readData().getInfo());
    }

    // Index 2 doubles as Cipher.DECRYPT_MODE, index 3 is the DES key length
    private static void initIntTable() {
        chatIntTable = new int[4];
        // The AND of a value with its own complement is always 0, so slot 0 holds 0.
        chatIntTable[0] = (0x5D ^ 0x48) & ~(0x48 ^ 0x5D);

        chatIntTable[1] = " ".length();

        chatIntTable[2] = "  ".length();

        // 0x33 ^ 0x3B is 0x08, so slot 3 holds 8.
        chatIntTable[3] = 0x33 ^ 0x3B;
    }

    private static void initStringTable() {
        // Sized by slot 2, giving two entries, which matches the two slots filled below.
        chatStringTable = new String[chatIntTable[2]];
        String initChatStr01 = "";
        String initChatKey = "";
        chatStringTable[chatIntTable[0]] = decryptDes(initChatStr01, initChatKey);
        String initChatStr02 = "";
        String initChatKeyTwo = "";
        chatStringTable[chatIntTable[1]] = decryptAes(initChatStr02, initChatKeyTwo);
    }
    private static String decryptAes(String base64Text, String secretKey) {
        String Algorithm = "";
        SecretKeySpec keySpec;
        try {
            String HASH_ALGORITHM = "";
            // The whole digest is used as the key, whereas decryptDes cuts it down to a fixed
            // length.
            keySpec = new SecretKeySpec(MessageDigest.getInstance(HASH_ALGORITHM)
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), Algorithm);
            String AES_ALGORITHM = "";
            Cipher rfc = Cipher.getInstance(AES_ALGORITHM);
            rfc.init(chatIntTable[2], keySpec);
            byte[] bytes = base64Text.getBytes(StandardCharsets.UTF_8);
            byte[] decodedBytes = Base64.getDecoder().decode(bytes);

            return new String(rfc.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String base64Text, String secretKey) {
        String Algorithm = "DES";
        SecretKeySpec keySpec;
        try {
            String HASH_ALGORITHM = "";
            byte[] digest = MessageDigest.getInstance(HASH_ALGORITHM)
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the first 8 digest bytes, or pads with zero bytes if the digest were
            // shorter, because a DES key is 8 bytes.
            digest = Arrays.copyOf(digest, chatIntTable[3]);
            keySpec = new SecretKeySpec(digest, Algorithm);
            String DES_ALGORITHM = "DES";
            Cipher rfc = Cipher.getInstance(DES_ALGORITHM);

            rfc.init(chatIntTable[2], keySpec);
            byte[] bytes = base64Text.getBytes(StandardCharsets.UTF_8);
            byte[] decodedBytes = Base64.getDecoder().decode(bytes);
            return new String(rfc.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
