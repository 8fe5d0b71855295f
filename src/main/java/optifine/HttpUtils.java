/*
 * Fetches and posts over HTTP through the client's proxy, and holds two service addresses that are
 * decrypted when the class loads. get returns a response body as bytes. It reads a known
 * Content-Length exactly, or reads to end of stream when the length is unknown. post sends a byte
 * body with caller headers plus fixed ones and returns the reply as text. Both methods take
 * request methods, header names, the charset and error-message prefixes from the shared strings
 * table, and small numbers from intConstants, so the static initializer fills both tables before
 * either method can run.
 */
package optifine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class HttpUtils
{
    private static int[] intConstants;
    public static final String SERVER_URL;
    public static final String POST_URL;
    private static String[] strings;
    
    static {
        // initIntConstants has to run first: initStrings sizes its table from intConstants[13]
        // (11), and the URL lookups use indexes 11 and 12, which pick strings[9] for POST_URL and
        // strings[10] for SERVER_URL. A failed decryption leaves that entry, and so that URL,
        // null.
        initIntConstants();
        initStrings();
        POST_URL = HttpUtils.strings[HttpUtils.intConstants[11]];
        SERVER_URL = HttpUtils.strings[HttpUtils.intConstants[12]];
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNegative(final int n) {
        return n < "".length();
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    // Table of the small integer constants used throughout this class
    private static void initIntConstants() {
        HttpUtils.intConstants = new int[14];
        HttpUtils.intConstants[0] = 1;
        HttpUtils.intConstants[1] = 0;
        HttpUtils.intConstants[2] = 100;
        HttpUtils.intConstants[3] = 2;
        HttpUtils.intConstants[4] = 3;
        HttpUtils.intConstants[5] = 4;
        HttpUtils.intConstants[6] = 5;
        HttpUtils.intConstants[7] = 6;
        HttpUtils.intConstants[8] = 7;
        HttpUtils.intConstants[9] = 8;
        // Index 10 holds 13, the carriage-return character appended after every response line in
        // post. Index 2 (100) divides the status code, and index 9 (8) is the DES key length in
        // bytes.
        HttpUtils.intConstants[10] = 13;
        HttpUtils.intConstants[11] = 9;
        HttpUtils.intConstants[12] = 10;
        HttpUtils.intConstants[13] = 11;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static byte[] get(final String url) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            // Opened through the client's proxy; the finally block disconnects on every exit,
            // including thrown exceptions.
            httpURLConnection = (HttpURLConnection)new URL(url).openConnection(Minecraft.getMinecraft().getProxy());
            // Input on and output off, since this request sends no body.
            httpURLConnection.setDoInput(HttpUtils.intConstants[0] != 0);
            httpURLConnection.setDoOutput(HttpUtils.intConstants[1] != 0);
            httpURLConnection.connect();
            // Only 2xx statuses pass, because integer division by 100 maps 204 to 2 but 404 to 4.
            // A failing status throws with strings[0] followed by the code, after the error
            // stream, when there is one, is passed to Config.readAll.
            if (isNotEqual(httpURLConnection.getResponseCode() / HttpUtils.intConstants[2], HttpUtils.intConstants[3])) {
                if (isNotNull(httpURLConnection.getErrorStream())) {
                    Config.readAll(httpURLConnection.getErrorStream());
                }
                throw new IOException(String.valueOf(new StringBuilder(HttpUtils.strings["".length()]).append(httpURLConnection.getResponseCode())));
            }
            final InputStream inputStream = httpURLConnection.getInputStream();
            final int contentLength = httpURLConnection.getContentLength();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            // A negative content length means the size is unknown, so the loop runs until end of
            // stream; otherwise it stops once exactly that many bytes are buffered.
            while (isNegative(contentLength) || isLessThan(byteArrayOutputStream.size(), contentLength)) {
                // With a known length, each read asks for no more than remains: for 10000 bytes,
                // the first read requests up to 8192 and a later one at most 1808, so bytes past
                // the stated length are never taken.
                final int toRead = isNegative(contentLength) ? buffer.length : Math.min(buffer.length, contentLength - byteArrayOutputStream.size());
                final int read = inputStream.read(buffer, HttpUtils.intConstants[1], toRead);
                // End of stream is normal when the length is unknown. With a known length it means
                // the body was cut short, reported as strings[1] followed by the URL.
                if (isNegative(read)) {
                    if (isNegative(contentLength)) {
                        break;
                    }
                    throw new IOException(String.valueOf(new StringBuilder(HttpUtils.strings[" ".length()]).append(url)));
                }
                byteArrayOutputStream.write(buffer, HttpUtils.intConstants[1], read);
            }
            return byteArrayOutputStream.toByteArray();
        }
        finally {
            if (isNotNull(httpURLConnection)) {
                httpURLConnection.disconnect();
            }
        }
    }
    
    // Fills the string table from its encoded literals
    private static void initStrings() {
        (HttpUtils.strings = new String[HttpUtils.intConstants[13]])["".length()] = decodeXor("", "");
        // The two cipher helpers catch their own failures and yield null for their slot, so class
        // loading goes on.
        HttpUtils.strings[" ".length()] = decryptDes("", "");
        HttpUtils.strings["  ".length()] = decryptDes("", "");
        HttpUtils.strings["   ".length()] = decryptWithDigestKey("", "");
        HttpUtils.strings[4] = decryptDes("", "");
        HttpUtils.strings[5] = decryptWithDigestKey("", "");
        HttpUtils.strings[6] = decryptWithDigestKey("", "");
        HttpUtils.strings[7] = decryptWithDigestKey("", "");
        HttpUtils.strings[8] = decodeXor("", "");
        HttpUtils.strings[9] = decryptWithDigestKey("", "");
        HttpUtils.strings[10] = decryptDes("", "");
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    public static String post(final String url, final Map headers, final byte[] body) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection)new URL(url).openConnection(Minecraft.getMinecraft().getProxy());
            // The request method comes from strings[2].
            httpURLConnection.setRequestMethod(HttpUtils.strings["  ".length()]);
            if (isNotNull(headers)) {
                // Caller headers go first. Each value becomes text through StringBuilder, so a
                // null value is sent as "null", and a key that is not a String fails the cast.
                final Iterator<Object> iterator = headers.keySet().iterator();
                "".length();
                if (4 < 2) {
                    return null;
                }
                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    final Object key = iterator.next();
                    final String value = String.valueOf(new StringBuilder().append(headers.get(key)));
                    httpURLConnection.setRequestProperty((String)key, value);
                }
            }
            // The fixed headers are set after the caller's, so setRequestProperty replaces any
            // caller header of the same name. strings[5] carries body.length, so a null body
            // throws here before anything is sent.
            httpURLConnection.setRequestProperty(HttpUtils.strings["   ".length()], HttpUtils.strings[4]);
            httpURLConnection.setRequestProperty(HttpUtils.strings[5], String.valueOf(new StringBuilder().append(body.length)));
            httpURLConnection.setRequestProperty(HttpUtils.strings[6], HttpUtils.strings[7]);
            // Caching off and output on must be set before getOutputStream, whose stream carries
            // the body.
            httpURLConnection.setUseCaches(HttpUtils.intConstants[1] != 0);
            httpURLConnection.setDoInput(HttpUtils.intConstants[0] != 0);
            httpURLConnection.setDoOutput(HttpUtils.intConstants[0] != 0);
            final OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
            outputStream.close();
            final InputStream inputStream = httpURLConnection.getInputStream();
            // The reply is decoded with the charset named by strings[8].
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, HttpUtils.strings[8]));
            final StringBuffer sb = new StringBuffer();
            "".length();
            if (4 <= 1) {
                return null;
            }
            // readLine strips line endings, and each line is re-terminated with character 13, so a
            // reply of a, newline, b comes back as a, carriage return, b, carriage return.
            while (true) {
                final String line = bufferedReader.readLine();
                if (isNull(line)) {
                    break;
                }
                sb.append(line);
                sb.append((char)HttpUtils.intConstants[10]);
            }
            bufferedReader.close();
            return sb.toString();
        }
        finally {
            if (isNotNull(httpURLConnection)) {
                httpURLConnection.disconnect();
            }
        }
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            // The key is the first 8 bytes (intConstants[9]) of a digest of s2, the size DES
            // needs. Mode 2 is Cipher.DECRYPT_MODE, and s is Base64 text of the cipher bytes. Any
            // failure is printed and yields null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), HttpUtils.intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(HttpUtils.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            // Same steps as decryptDes, but the whole digest is the key, so its length must suit
            // the cipher named in the call.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(HttpUtils.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decodeXor(String string, final String s) {
        // s is first Base64-decoded into UTF-8 text. Then each character is XORed with the key
        // character at n modulo the key length, so with a 3-character key, positions 0, 1, 2 and 3
        // use key characters 0, 1, 2 and 0.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = HttpUtils.intConstants[1];
        final char[] charArray2 = string.toCharArray();
        final int length = charArray2.length;
        int i = HttpUtils.intConstants[1];
        while (isLessThan(i, length)) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (((0xBE ^ 0xB5 ^ (0x8F ^ 0x86)) & (0x27 ^ 0x5B ^ 0x2 ^ (0xA3 ^ 0xAD) ^ -" ".length())) < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
