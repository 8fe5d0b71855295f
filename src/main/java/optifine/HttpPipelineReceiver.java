/*
 * Runs as a background thread that reads HTTP responses one after another from a pipelined
 * connection's input stream. It hands each response, or the exception that stopped it, back to
 * that connection together with the request it answers. run fetches the next pending request, then
 * readResponse parses the status line and headers through readLine and picks the body reader: a
 * fixed byte count through readBytes, or chunked transfer through readContentChunked. Header
 * names, separators and the thread name come from the strings table, and indexes and byte values
 * come from the constants table.
 */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineReceiver extends Thread {
   /**
    * Connection that supplies both the pending requests and the input stream, and receives every
    * parsed response or receive failure.
    */
   private HttpPipelineConnection httpPipelineConnection = null;
   private static String[] strings;
   private static final Charset ASCII;
   /**
    * Filled once in the static initializer; most indexes and byte comparisons in the class go
    * through this table, so changing one entry changes behaviour in several methods.
    */
   private static int[] constants;
   private static final String HEADER_CONTENT_LENGTH;
   private static final char CR;
   private static final char LF;

   /**
    * Reads one line byte by byte and keeps every byte, including the terminator. It stops right
    * after a byte equal to constants[0] that directly follows a byte equal to constants[2], the
    * values LF and CR are built from. At end of stream it returns the bytes collected so far
    * without stripping, which is an empty string when nothing was read.
    */
   private String readLine(InputStream inputStream) throws IOException {
      ByteArrayOutputStream fullStream = new ByteArrayOutputStream();
      // Starts negative, a value read() never gives for a data byte, so the first byte cannot
      // complete a terminator.
      int prevByte = constants[8];
      int lineEnded = constants[1];
      while (true) {
         int currentByte = inputStream.read();
         if (isNegative(currentByte)) {
            "".length();
            if ((0x29 ^ 0x2d) <= 0) {
               return null;
            }
            break;
         }
         fullStream.write(currentByte);
         // Any other pair just slides the window forward, so a byte matching only one half of the
         // pair stays in the line text.
         if (!isEqual(prevByte, constants[2]) || !isEqual(currentByte, constants[0])) {
            prevByte = currentByte;
            "".length();
            if (((83 + 137 - 112 + 59 ^ 140 + 184 - 206 + 69) & (76 + 14 - -10 + 72 ^ 150 + 15 - 28 + 39 ^ -" ".length())) != 0) {
               return null;
            }
            continue;
         }
         lineEnded = constants[3];
         "".length();
         if ((0xac ^ 0x99 ^ (0xe ^ 0x3f)) <= -" ".length()) {
            return null;
         }
         break;
      }
      byte[] buf = fullStream.toByteArray();
      String str = new String(buf, ASCII);
      // strip the trailing CR LF
      if (isNonZero(lineEnded)) {
         // Cuts the last constants[4] (two) characters; for example, the bytes of GET followed by
         // the pair give a five-character string that becomes GET.
         str = str.substring(constants[1], str.length() - constants[4]);
      }
      return str;
   }

   /**
    * Loops because a single read may return fewer bytes than asked. End of stream before the array
    * is full throws EOFException, and an empty array returns at once.
    */
   private void readFull(byte[] array, InputStream inputStream) throws IOException {
      int bytesRead = constants[1];
      "".length();
      if (" ".length() << "  ".length() > " ".length() << "  ".length()) {
         return;
      }
      while (!isAtLeast(bytesRead, array.length)) {
         int newRead = inputStream.read(array, bytesRead, array.length - bytesRead);
         if (isNegative(newRead)) {
            throw new EOFException();
         }
         bytesRead += newRead;
      }
   }

   /**
    * Returns exactly length bytes. A negative length throws IOException and zero gives an empty
    * array. The buffer is capped at 8192 so a large declared length allocates nothing up front:
    * with length 20000 the data arrives in pieces of at most 8192 bytes, the output grows only as
    * data comes in, and an early end of stream throws EOFException.
    */
   private byte[] readBytes(int length, InputStream inputStream) throws IOException {
      if (length < 0) {
         throw new IOException("Invalid length: " + length);
      }
      int bufferSize = Math.min(length, 8192);
      ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
      byte[] buf = new byte[bufferSize];
      int remaining = length;
      while (remaining > 0) {
         int newRead = inputStream.read(buf, 0, Math.min(remaining, buf.length));
         if (newRead < 0) {
            throw new EOFException();
         }
         out.write(buf, 0, newRead);
         remaining -= newRead;
      }
      return out.toByteArray();
   }

   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   /**
    * Parses one response: a status line, header lines up to an empty line, then a body whose
    * framing the headers decide. The whole status line, not just a token of it, is stored in the
    * HttpResponse.
    */
   private HttpResponse readResponse(InputStream inputStream) throws IOException {
      String statusLine = this.readLine(inputStream);
      // Splits on strings[constants[5]]; fewer than constants[5] (three) tokens throws an
      // IOException that quotes the line.
      String[] tokens = Config.tokenize(statusLine, strings[constants[5]]);
      if (isLessThan(tokens.length, constants[5])) {
         throw new IOException(String.valueOf(new StringBuilder(strings[constants[6]]).append(statusLine)));
      }
      String httpVersion = tokens[constants[1]];
      // The second token is the code; text Config.parseInt cannot read yields the default
      // constants[1].
      int statusCode = Config.parseInt(tokens[constants[3]], constants[1]);
      String statusMessage = tokens[constants[4]];
      Map<String, String> headers = new LinkedHashMap<>();
      while (true) {
         String line = this.readLine(inputStream);
         // An empty line ends the headers; the body is read right away because the same stream
         // carries the next response.
         if (isNotPositive(line.length())) {
            byte[] body = null;
            // The length header takes precedence, so the chunked header is not consulted when it
            // is present. Its value falls back to the negative constants[8] when unparsable, so an
            // unreadable or non-positive length leaves the body null.
            String lengthValue = headers.get(strings[constants[7]]);
            if (isNotNull(lengthValue)) {
               int length = Config.parseInt(lengthValue, constants[8]);
               if (isPositive(length)) {
                  body = this.readBytes(length, inputStream);
                  "".length();
                  if (-"   ".length() >= 0) {
                     return null;
                  }
               }
            } else {
               String encodingValue = headers.get(strings[constants[9]]);
               // The chunked reader runs only when Config.equals matches the header value against
               // strings[constants[10]]; otherwise the body stays null.
               if (isNonZero(Config.equals(encodingValue, strings[constants[10]]) ? 1 : 0)) {
                  body = this.readContentChunked(inputStream);
               }
            }
            return new HttpResponse(statusCode, statusLine, headers, body);
         }
         // Splits at the first occurrence of the separator; a line where it is missing or sits at
         // position 0 is skipped, not rejected.
         int index = line.indexOf(strings[constants[11]]);
         if (isPositive(index)) {
            String key = line.substring(constants[1], index).trim();
            // The value starts constants[3] (one) character past the separator. A repeated header
            // name overwrites the earlier value but keeps the first one's position in the
            // LinkedHashMap.
            String value = line.substring(index + constants[3]).trim();
            headers.put(key, value);
            "".length();
            "".length();
            if (-" ".length() > 0) {
               return null;
            }
         }
      }
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   static {
      // Must come first: initStrings and the field assignments below index into constants, and the
      // fields then read from strings.
      initConstants();
      initStrings();
      LF = (char)constants[0];
      HEADER_CONTENT_LENGTH = strings[constants[1]];
      CR = (char)constants[2];
      ASCII = Charset.forName(strings[constants[3]]);
   }

   /**
    * Builds all fourteen entries; entries 3, 4 and 5 are the lengths of one-, two- and three-space
    * strings (1, 2, 3), and entry 8 is -1.
    */
   private static void initConstants() {
      (constants = new int[14])[0] = 0x61 ^ 0x6b;
      HttpPipelineReceiver.constants[1] = (0xa8 ^ 0xb9) & ~(0x5a ^ 0x4b);
      HttpPipelineReceiver.constants[2] = 65 + 31 - 33 + 142 ^ 100 + 65 - 137 + 164;
      HttpPipelineReceiver.constants[3] = " ".length();
      HttpPipelineReceiver.constants[4] = "  ".length();
      HttpPipelineReceiver.constants[5] = "   ".length();
      HttpPipelineReceiver.constants[6] = 0x56 ^ 0x52;
      HttpPipelineReceiver.constants[7] = 0xaf ^ 0xaa;
      HttpPipelineReceiver.constants[8] = -" ".length();
      HttpPipelineReceiver.constants[9] = 0x52 ^ 0x69 ^ (0xab ^ 0x96);
      HttpPipelineReceiver.constants[10] = 0x55 ^ 0x52;
      HttpPipelineReceiver.constants[11] = 0x90 ^ 0x98;
      HttpPipelineReceiver.constants[12] = 0x8a ^ 0x83;
      HttpPipelineReceiver.constants[13] = 143 + 137 - 206 + 79 ^ 113 + 98 - 90 + 16;
   }

   public HttpPipelineReceiver(final HttpPipelineConnection httpPipelineConnection) {
      // The thread is only named here; it reads nothing until start() is called.
      super(strings[constants[4]]);
      this.httpPipelineConnection = httpPipelineConnection;
   }

   /**
    * Thread.interrupted() clears the flag as it tests it, so one interrupt ends the loop at the
    * next check.
    */
   @Override
   public void run() {
      "".length();
      if ("  ".length() >= "   ".length()) {
         return;
      }
      while (!isNonZero(Thread.interrupted() ? 1 : 0)) {
         HttpPipelineRequest nextRequestReceive = null;
         try {
            // Fetched before reading, so the response parsed next is reported against this
            // request.
            nextRequestReceive = this.httpPipelineConnection.getNextRequestReceive();
            final InputStream inputStream = this.httpPipelineConnection.getInputStream();
            final HttpResponse response = this.readResponse(inputStream);
            this.httpPipelineConnection.onResponseReceived(nextRequestReceive, response);
         }
         catch (InterruptedException ex) {
            // An interruption while waiting for a request ends the thread.
            return;
         }
         catch (Exception exception) {
            // The request is still null if fetching it failed; after reporting, the loop moves on
            // to the next response.
            this.httpPipelineConnection.onExceptionReceive(nextRequestReceive, exception);
            continue;
         }
         "".length();
         if (((0x85 ^ 0xb8 ^ (0x34 ^ 9) & ~(0x2e ^ 0x13)) & (101 + 24 - -14 + 16 ^ 93 + 7 - -23 + 43 ^ -" ".length())) != 0) {
            return;
         }
      }
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   private static boolean isNotPositive(int n) {
      return n <= 0;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   /**
    * Each round reads a size line, parses its first token, reads that many bytes and then consumes
    * one more line that ends the chunk. Chunks are joined in order, and the round with size zero
    * ends the loop after its trailing line. A size that cannot be parsed throws
    * NumberFormatException out of this method, and run reports it.
    */
   private byte[] readContentChunked(InputStream inputStream) throws IOException {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      int chunkSize;
      do {
         String line = this.readLine(inputStream);
         String[] tokens = Config.tokenize(line, strings[constants[12]]);
         // chunk size is given in hex
         chunkSize = Integer.parseInt(tokens[constants[1]], constants[13]);
         byte[] chunk = this.readBytes(chunkSize, inputStream);
         byteArrayOutputStream.write(chunk);
         this.readLine(inputStream);
         "".length();
      } while (!isZero(chunkSize));
      return byteArrayOutputStream.toByteArray();
   }

   private static boolean isNegative(int n) {
      return n < 0;
   }

   private static void initStrings() {
      (strings = new String[constants[0]])[constants[1]] = decodeXor("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[3]] = decryptWithDigestKey("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[4]] = decryptWithDigestKey("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[5]] = decodeXor("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[6]] = decodeXor("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[7]] = decryptDes("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[9]] = decryptDes("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[10]] = decryptWithDigestKey("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[11]] = decryptDes("", "");
      HttpPipelineReceiver.strings[HttpPipelineReceiver.constants[12]] = decryptWithDigestKey("", "");
   }

   private static boolean isAtLeast(int n, int n2) {
      return n >= n2;
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   /**
    * Base64-decodes the text and decrypts it with a key made from the digest of the password's
    * UTF-8 bytes, in mode constants[4], which equals Cipher.DECRYPT_MODE (2). Any failure prints
    * the stack trace and returns null, which leaves that slot of strings null.
    */
   private static String decryptWithDigestKey(final String encoded, final String password) {
      try {
         final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         cipher.init(HttpPipelineReceiver.constants[4], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(final String encoded, final String password) {
      try {
         // Arrays.copyOf cuts or zero-pads the digest to constants[11] bytes before it becomes the
         // DES key; the rest matches decryptWithDigestKey, including null on failure.
         final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), HttpPipelineReceiver.constants[11]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         cipher.init(HttpPipelineReceiver.constants[4], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes to UTF-8 text, then XORs each character with the key's characters in turn,
    * wrapping around; with a three-character key the character at index 4 uses keyChars[1].
    */
   private static String decodeXor(final String encoded, final String key) {
      final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder sb = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      int keyIndex = HttpPipelineReceiver.constants[1];
      final char[] decodedChars = decoded.toCharArray();
      final int length = decodedChars.length;
      int i = HttpPipelineReceiver.constants[1];
      while (i < length) {
         final char c = decodedChars[i];
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if (" ".length() > "  ".length()) {
            return null;
         }
      }
      return String.valueOf(sb);
   }
}
