/*
 * Runs as a dedicated thread that opens the socket for an HttpPipelineConnection and then writes
 * that connection's queued requests onto it, one after another. run calls connect first, which
 * builds a socket through the connection's proxy and hands it back with setSocket, so
 * getOutputStream is only used after that step. Each loop pass pulls the next pipelined request
 * from the connection, writes its request line and headers as ASCII text, and reports it with
 * onRequestSent. Any failure other than an InterruptedException goes to onExceptionSend together
 * with the request in flight, if there is one. Static int and string tables are filled once at
 * class load and supply the thread name, the charset name and the text placed between request
 * parts.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread
{
    /**
     * Source of host, port, proxy and queued requests, and receiver of the socket and the send
     * callbacks; the constructor assigns it once.
     */
    private HttpPipelineConnection httpPipelineConnection = null;
    private static final String CRLF;
    /**
     * Used by write to turn every request line and header into bytes; it is looked up by name in
     * the static initializer, so if that lookup throws, the class fails to initialize.
     */
    private static Charset ASCII;
    /**
     * Every string index goes through intConstants, so initIntTable has to fill that table before
     * initStringTable runs.
     */
    private static String[] stringConstants;
    private static int[] intConstants;
    
    /**
     * Writes only the head of one request: a request line made of method, file and protocol
     * version with table text between them, then one line per header, then a closing table entry.
     * getBody is not consulted here.
     */
    private void writeRequest(HttpRequest req, OutputStream out) throws IOException {
        final String requestLine = String.valueOf(new StringBuilder(String.valueOf(req.getMethod())).append(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[4]]).append(req.getFile()).append(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[5]]).append(req.getHttp()).append(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[6]]));
        this.write(out, requestLine);
        final Map<String, String> map = req.getHeaders();
        final Iterator<String> iterator = map.keySet().iterator();
        " ".length();
        if (3 <= 1) {
            return;
        }
        // isZero(hasNext ? 1 : 0) is true once no keys remain, so the loop runs once per header
        // key and not at all for an empty map.
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final String key = iterator.next();
            // Each value is fetched again from getHeaders by its key, and the header line is
            // written as key, table text, value, table text.
            final String value = req.getHeaders().get(key);
            this.write(out, String.valueOf(new StringBuilder(String.valueOf(key)).append(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[7]]).append(value).append(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[8]])));
        }
        this.write(out, HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[9]]);
    }
    
    /**
     * String.getBytes replaces any character the charset cannot map, and the bytes go straight to
     * the stream, with no buffering or flush in this method.
     */
    private void write(final OutputStream out, final String s) throws IOException {
        final byte[] bytes = s.getBytes(HttpPipelineSender.ASCII);
        out.write(bytes);
    }
    
    /**
     * Thread.interrupted clears the interrupt flag as it tests it, and an InterruptedException
     * thrown by a connection call ends the thread without a callback.
     */
    @Override
    public void run() {
        // Declared outside the try so the catch can pass the request in flight; it is still null
        // if connect fails, and between passes it holds the last request that was sent.
        HttpPipelineRequest nextRequestSend = null;
        try {
            this.connect();
            "".length();
            if (4 != 4) {
                return;
            }
            while (!isNonZero(Thread.interrupted() ? 1 : 0)) {
                nextRequestSend = this.httpPipelineConnection.getNextRequestSend();
                final HttpRequest httpRequest = nextRequestSend.getHttpRequest();
                final OutputStream outputStream = this.httpPipelineConnection.getOutputStream();
                this.writeRequest(httpRequest, outputStream);
                // Reached only after the whole head has been written; an IOException while writing
                // skips this call and goes to onExceptionSend instead.
                this.httpPipelineConnection.onRequestSent(nextRequestSend);
            }
        }
        catch (InterruptedException ex) {}
        catch (Exception ex2) {
            this.httpPipelineConnection.onExceptionSend(nextRequestSend, ex2);
        }
    }
    
    /**
     * The connect timeout comes from the int table, and an unreachable host or a timeout surfaces
     * as an IOException that run catches and reports with a null request.
     */
    private void connect() throws IOException {
        final String host = this.httpPipelineConnection.getHost();
        final int port = this.httpPipelineConnection.getPort();
        final Proxy proxy = this.httpPipelineConnection.getProxy();
        final Socket socket = new Socket(proxy);
        socket.connect(new InetSocketAddress(host, port), HttpPipelineSender.intConstants[3]);
        // The connection keeps the socket, which is where getOutputStream later gets the stream
        // that run writes to.
        this.httpPipelineConnection.setSocket(socket);
    }
    
    /**
     * Names the thread from the string table; nothing is connected or sent until start invokes
     * run.
     */
    public HttpPipelineSender(final HttpPipelineConnection httpPipelineConnection) {
        super(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[2]]);
        this.httpPipelineConnection = null;
        this.httpPipelineConnection = httpPipelineConnection;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    static {
        // The string table's size and slot positions are values from intConstants, which is why
        // this order is required.
        initIntTable();
        initStringTable();
        CRLF = HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[0]];
        HttpPipelineSender.ASCII = Charset.forName(HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[1]]);
    }
    
    // Decrypts an encoded string constant with a key derived from the digest of s2
    private static String decryptSecret(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded input
            // is decrypted.
            cipher.init(HttpPipelineSender.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // A failure is printed and turned into null, so a bad entry leaves null in the table
            // instead of stopping class loading.
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts an encoded string constant with DES, keyed by the truncated digest of s2
    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is cut to intConstants[9] bytes before it becomes the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), HttpPipelineSender.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HttpPipelineSender.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * The array length and every slot index are read from intConstants, and a decoder that fails
     * leaves null in its slot.
     */
    private static void initStringTable() {
        (HttpPipelineSender.stringConstants = new String[HttpPipelineSender.intConstants[10]])[HttpPipelineSender.intConstants[0]] = decryptDes("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[1]] = decryptSecret("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[2]] = decodeBase64Xor("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[4]] = decryptDes("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[5]] = decodeBase64Xor("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[6]] = decryptDes("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[7]] = decryptSecret("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[8]] = decodeBase64Xor("", "");
        HttpPipelineSender.stringConstants[HttpPipelineSender.intConstants[9]] = decryptDes("", "");
    }
    
    /**
     * Builds eleven ints from constant arithmetic; the string-length terms give 1, 2 and 3, and
     * each entry is computed once here.
     */
    private static void initIntTable() {
        (HttpPipelineSender.intConstants = new int[11])[0] = (0x63 ^ 0x64 ^ (0x2b ^ 0x39)) & (127 + 119 - 77 + 14 ^ 88 + 64 - 135 + 145 ^ -" ".length());
        HttpPipelineSender.intConstants[1] = " ".length();
        HttpPipelineSender.intConstants[2] = "  ".length();
        HttpPipelineSender.intConstants[3] = -(~0x2ad0 & 0x6af3) & (~0xc11 & 0x5fbb);
        HttpPipelineSender.intConstants[4] = "   ".length();
        HttpPipelineSender.intConstants[5] = 0x42 ^ 6 ^ (0x1e ^ 0x5e);
        HttpPipelineSender.intConstants[6] = 0x5d ^ 0x58;
        HttpPipelineSender.intConstants[7] = 0x71 ^ 0x77 ^ (0xc3 ^ 0x8e) & ~(0x69 ^ 0x24);
        HttpPipelineSender.intConstants[8] = 121 + 13 - -45 + 16 ^ 37 + 113 - 92 + 138;
        HttpPipelineSender.intConstants[9] = 0xcd ^ 0xc5;
        HttpPipelineSender.intConstants[10] = 0x27 ^ 0x2e;
    }
    
    // Base64-decodes s and XORs it with the characters of s2
    private static String decodeBase64Xor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = HttpPipelineSender.intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = HttpPipelineSender.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // Key characters repeat cyclically through n % charArray.length: with a
            // three-character key, the fourth decoded character uses the first key character
            // again.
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
