/*
 * Represents a chat participant identified only by its name, which is also what toString returns.
 * connect refuses to join a server whose connected list already holds a client with an equal name,
 * and otherwise registers this one. currentTickingMoment builds a label from the name and the
 * current second. Both methods read strings from a static table, filled at class load, after the
 * int table, by DES or repeating-key XOR decryption of Base64 text.
 */
package me.coconut.open.csc.network.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

public class Client {
    /**
     * connect compares this name against other clients only at the moment of joining.
     */
    public String name;

    public Client(String name) {
        this.name = name;
    }

    // Index 2 doubles as Cipher.DECRYPT_MODE, index 4 is the DES key length
    private static void initIntTable() {
        clientIntTable = new int[5];
        // 140 ^ 170 is 38, so this is 38 & ~38, which is 0.
        clientIntTable[0] = (0 ^ 38) & ~(140 ^ 170);

        clientIntTable[1] = 1;

        clientIntTable[2] = "  ".length();

        clientIntTable[3] = "   ".length();

        // 0x77 ^ 0x7F is 8.
        clientIntTable[4] = 0x77 ^ 0x7F;
    }

    private static void initStringTable() {
        // Three slots, sized by slot 3.
        clientStringTable = new String[clientIntTable[3]];

        clientStringTable[clientIntTable[0]] = decryptDes("", "");

        clientStringTable[clientIntTable[1]] = decryptDes("", "");

        clientStringTable[clientIntTable[2]] = xorDecrypt("", "");
    }

    private static int[] clientIntTable;
    private static String[] clientStringTable;
    static {
        // These calls must stay in this order, because initStringTable sizes and indexes its table
        // through clientIntTable.
        initIntTable();

        initStringTable();
    }

    @Override
    public String toString() {
        return this.name;
    }

    private static boolean isSameName(Object obj1, Object obj2) {
        // Objects.equals is null-safe, so two null names count as equal.
        return Objects.equals(obj1, obj2);
    }

    /**
     * Unlike decryptDes, this helper catches nothing, so an exception here escapes the static
     * initializer as an ExceptionInInitializerError.
     */
    private static String xorDecrypt(String cipherText, String key) {
        // The text is Base64-decoded and read as UTF-8 before the XOR step; the key is used as
        // given.
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int processingLocationBlock = clientIntTable[0];
        char[] cipher = cipherText.toCharArray();
        int n = cipher.length;
        int i = clientIntTable[0];
        while (isLessThan(i, n)) {
            char c = cipher[i];
            // The key repeats cyclically. With a 3-character key, position 4 uses keyChars[1],
            // since 4 % 3 = 1. processingLocationBlock and i both start at 0 and advance together.
            result.append((char) (c ^ keyChars[processingLocationBlock % keyChars.length]));
            processingLocationBlock++;
            i++;
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int i, int n) {
        return i < n;
    }

    private static String decryptDes(String base64Text, String secretKey) {
        String Algorithm = "DES";
        SecretKeySpec keySpec;
        try {
            String HASH_ALGORITHM = "";
            byte[] digest = MessageDigest.getInstance(HASH_ALGORITHM)
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // Truncated to the 8 bytes a DES key needs.
            digest = Arrays.copyOf(digest, clientIntTable[4]);
            keySpec = new SecretKeySpec(digest, Algorithm);
            String DES_ALGORITHM = "DES";
            Cipher rfc = Cipher.getInstance(DES_ALGORITHM);

            rfc.init(clientIntTable[2], keySpec);
            byte[] bytes = base64Text.getBytes(StandardCharsets.UTF_8);
            byte[] decodedBytes = Base64.getDecoder().decode(bytes);
            return new String(rfc.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned, and that null goes into
            // the table.
            e.printStackTrace();
            return null;
        }
    }
    public String currentTickingMoment() {
        // Seconds come from integer division, so 12,999 ms gives 12; string slots 1 and 2 surround
        // the number.
        return this.name + clientStringTable[clientIntTable[1]] +
        		System.currentTimeMillis() / 1000L + clientStringTable[clientIntTable[2]];
    }

    public void connect(Server server) throws ConnectionException {
        // A raw Iterator is used and each entry is cast to Client, so a non-Client entry in the
        // collection would throw ClassCastException.
        Iterator iterator = server.getConnected().iterator();
        Client entry;
        // The loop ends in one of two ways. If no entries remain, it registers this client and
        // returns. If an entry's name equals this one, it falls through to the throw. Every entry
        // is therefore checked before anything is added.
        do {
            if (!iterator.hasNext()) {
                server.addConnection(this);
                return;
            }
            entry = (Client) iterator.next();
        } while (!isSameName(entry.toString(), this.toString()));

        // The exception message comes from string slot 0.
        throw new ConnectionException(clientStringTable[clientIntTable[0]]);
    }
}
