/*
 * Holds a server's owners and connected clients and builds text from them, using a small string
 * table decoded once when the class loads. Each decoding helper turns Base64 input into plain
 * text, either by AES or DES decryption with a key taken from a digest of the secret, or by a
 * repeating-key XOR. The constructor fills the owners from its arguments and starts with no
 * connections. currentTickingMoment joins the owner list, the current time and table entries into
 * one string.
 */
package me.coconut.open.csc.network.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.jlb.chain.Group;

public class Server {

    /**
     * Created empty by the constructor and grown only through addConnection.
     */
    private Group<Client> connected;
    /**
     * The constructor replaces this initial value with a group built from its own arguments.
     */
    private Group<Client> owners = new Group<>();

    /**
     * Decoded string table, filled once when the class is loaded.
     */
    private static String strings[];

    static {
        // The decryption helpers return null when they fail, and concatenating a null entry later
        // adds the text "null".
        strings = new String[4];
        strings[0] = decryptAes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = xorDecode("", "");
        strings[3] = decryptAes("", "");
    }

    private static String decryptAes(String strToDecrypt, String secret) {
        try
        {
            // The digest of the secret becomes the raw AES key, so the digest's length sets the
            // key size.
            byte[] messageDigest = MessageDigest.getInstance(String.valueOf(new StringBuilder("")))
                    .digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(messageDigest, String.valueOf(""));
            Cipher cipher = Cipher.getInstance(String.valueOf(new StringBuilder("")));
            // Mode 2 is Cipher.DECRYPT_MODE, and the input is Base64-decoded before the cipher
            // runs on it.
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception localException)
        {
            // Any failure, such as bad Base64, a wrong key or bad padding, is printed and turns
            // into a null result instead of an exception.
            localException.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try
        {
            byte[] messageDigest = MessageDigest.getInstance(String.valueOf(new StringBuilder("")))
                    .digest(secret.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8 byte key, so the digest is cut down
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(messageDigest, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Uses the same decrypt mode and Base64 step as the AES helper.
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String inStr, String key)
    {
        // Non-empty input is first Base64-decoded to UTF-8 text, so the XOR runs on its chars and
        // not on raw bytes.
        inStr = String.valueOf((inStr.isEmpty() ? "" : new String(Base64.getDecoder().decode(inStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)));
        int ix = 0;
        StringBuilder ostrs = new StringBuilder();
        char[] keys = key.toCharArray();
        char[] chars = inStr.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; ++i)
        {
            char c = chars[i];
            // Key chars repeat in turn: with key "ab", chars 0, 1 and 2 are XORed with 'a', 'b'
            // and 'a'. An empty key with non-empty input makes the modulo throw
            // ArithmeticException.
            ostrs.append((char)(c ^ keys[(ix % keys.length)]));
            ix++;
        }
        return String.valueOf(ostrs);
    }

    public String currentTickingMoment() {
        // The time is in whole seconds and truncated, so 1,700 ms since the epoch gives "1".
        return ownersString() + strings[0] + String.valueOf(System.currentTimeMillis() / 1000) + strings[1];
    }

    public Group<Client> getOwners() {
        // Returns the server's own group, so changes a caller makes to it change this server's
        // owners.
        return this.owners;
    }

    public void addConnection(Client c) {
        connected.add(c);
    }

    private String ownersString() {
        // Starts from table entry 2, then appends each owner's toString in iteration order.
        String string = strings[2];
        for (Iterator<Client> iterator = owners.iterator(); iterator.hasNext(); ) {
            Client owner = iterator.next();
            string += owner.toString();
            // Entry 3 follows an owner only when the group's size is greater than the value get
            // returns for that owner, minus one.
            if (owners.size() > owners.get(owner) - 1) {
                string += strings[3];
            }
        }
        return string;
    }

    public Group<Client> getConnected() {
        return this.connected;
    }

    public Server(Client... clients) {
        // Connections always start empty, whatever clients are passed in.
        connected = new Group<>();
        Group<Client> c = new Group<>();
        // With no arguments, owners ends up as an empty group.
        for (Client client1 : clients) {
            c.add(client1);
        }
        this.owners = c;
    }

}
