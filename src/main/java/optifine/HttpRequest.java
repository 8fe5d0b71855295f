/*
 * Carries everything needed to send one HTTP request: host, port and proxy, method, path, protocol
 * version, a header map and an optional body, plus a redirect count that callers may change. The
 * constructor sets all other fields, and they are only read back through getters;
 * HttpPipelineSender reads method, file, version and headers to write the request head. Public
 * constants for method names and protocol versions are filled at class load from a string table
 * built by private decoding helpers.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest
{
    private String host;
    private int port;
    private Proxy proxy;
    private String method;
    private String file;
    private String http;
    /**
     * getHeaders returns this same map, so changes made through it alter what is later written.
     */
    private Map<String, String> headers;
    /**
     * getBody hands out this same array, not a copy.
     */
    private byte[] body;
    /**
     * Starts at intConstants[0] and changes only through setRedirects; nothing in this class
     * increments it.
     */
    private int redirects;
    private static String[] stringConstants;
    /**
     * These public constants are assigned in the static initializer from string-table slots, so a
     * failed decode leaves one of them null.
     */
    public static final String METHOD_HEAD;
    public static final String METHOD_GET;
    public static final String METHOD_POST;
    /**
     * Supplies the string table's length, its slot indexes and the cipher mode and key length used
     * by the decoders; it must be filled first.
     */
    private static int[] intConstants;
    public static final String HTTP_1_1;
    public static final String HTTP_1_0;
    
    /**
     * Every field first gets a default and is then overwritten by its argument, so the empty
     * LinkedHashMap and NO_PROXY defaults never remain; a null proxy or header map is stored as
     * null, and the map and body are kept by reference.
     */
    public HttpRequest(final String host, final int port, final Proxy proxy, final String method, final String file, final String http, final Map<String, String> headers, final byte[] body) {
        this.host = null;
        this.port = HttpRequest.intConstants[0];
        this.proxy = Proxy.NO_PROXY;
        this.method = null;
        this.file = null;
        this.http = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        this.redirects = HttpRequest.intConstants[0];
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.file = file;
        this.http = http;
        this.headers = headers;
        this.body = body;
    }
    
    public String getHost() {
        return this.host;
    }
    
    public String getMethod() {
        return this.method;
    }
    
    public String getFile() {
        return this.file;
    }
    
    public String getHttp() {
        return this.http;
    }
    
    public Map<String, String> getHeaders() {
        return this.headers;
    }
    
    public byte[] getBody() {
        return this.body;
    }
    
    public int getPort() {
        return this.port;
    }
    
    public Proxy getProxy() {
        return this.proxy;
    }
    
    public int getRedirects() {
        return this.redirects;
    }
    
    public void setRedirects(final int redirects) {
        this.redirects = redirects;
    }
    
    /**
     * The table size and each slot index come from intConstants, so initIntTable must already have
     * run.
     */
    private static void initStringTable() {
        (HttpRequest.stringConstants = new String[HttpRequest.intConstants[5]])[HttpRequest.intConstants[0]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[1]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[2]] = decodeBase64Xor("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[3]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[4]] = decryptSecret("", "");
    }
    
    /**
     * Seven ints from constant arithmetic; the string-length entries give 1, 2 and 3.
     */
    private static void initIntTable() {
        (HttpRequest.intConstants = new int[7])[0] = ((0x1B & 0x21) ^ (0xB7 & 0x99)) & ((0x5B & 0x14) ^ (0x88 & 0xB9) ^ -" ".length());
        HttpRequest.intConstants[1] = " ".length();
        HttpRequest.intConstants[2] = "  ".length();
        HttpRequest.intConstants[3] = "   ".length();
        HttpRequest.intConstants[4] = 0x10 ^ 0x14;
        HttpRequest.intConstants[5] = 102 + 92 - 67 + 54 ^ 22 + 19 - -14 + 121;
        HttpRequest.intConstants[6] = 0xbe ^ 0xb6;
    }
    
    // Decrypts an encoded string constant with a key derived from the digest of s2
    private static String decryptSecret(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(HttpRequest.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the stack trace is printed and null fills that slot, so class
            // loading continues.
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts an encoded string constant with DES, keyed by the truncated digest of s2
    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is cut to intConstants[6] bytes to form the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), HttpRequest.intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HttpRequest.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        // initIntTable has to run first because initStringTable reads both the array length and
        // the slot indexes from it.
        initIntTable();
        initStringTable();
        // Each public constant reads a fixed slot, so changing an index in initIntTable changes
        // which string each constant receives.
        METHOD_POST = HttpRequest.stringConstants[HttpRequest.intConstants[0]];
        HTTP_1_1 = HttpRequest.stringConstants[HttpRequest.intConstants[1]];
        METHOD_GET = HttpRequest.stringConstants[HttpRequest.intConstants[2]];
        METHOD_HEAD = HttpRequest.stringConstants[HttpRequest.intConstants[3]];
        HTTP_1_0 = HttpRequest.stringConstants[HttpRequest.intConstants[4]];
    }
    
    // Base64-decodes s and XORs it with the characters of s2
    private static String decodeBase64Xor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = HttpRequest.intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = HttpRequest.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // Key characters repeat cyclically through n % charArray.length, so a two-character
            // key is applied to decoded positions 0, 1, 0, 1 and so on.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
