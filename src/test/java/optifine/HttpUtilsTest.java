/*
 * Runs a local HTTP server that answers every path with the same short body and counts the
 * requests it gets. It answers 404 for /missing and sends no length for /chunked. The tests check
 * that get reads both kinds of body and fails on 404, and that post and the pipeline connection
 * stop before any request reaches the server.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpUtilsTest {
    private HttpServer server;
    private String base;
    /**
     * Incremented on the server's handler thread for each request, so it is atomic. The tests read
     * it to show that nothing was sent.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @BeforeEach
    void start() throws IOException {
        new Minecraft(null);
        // Port 0 lets the system pick a free port, which is read back to build base. A backlog of
        // 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            byte[] body = "cape data".getBytes(StandardCharsets.US_ASCII);
            String path = ex.getRequestURI().getPath();
            int status = path.equals("/missing") ? 404 : 200;
            // "/chunked" sends no length, so the reader goes on to the end of the stream
            ex.sendResponseHeaders(status, path.equals("/chunked") ? 0 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void getReadsTheBodyWithOrWithoutLength() throws IOException {
        assertEquals("cape data", new String(HttpUtils.get(base + "/sized"), StandardCharsets.US_ASCII));
        assertEquals("cape data", new String(HttpUtils.get(base + "/chunked"), StandardCharsets.US_ASCII));
    }

    @Test
    void getFailsOnANon2xxStatus() {
        IOException e = assertThrows(IOException.class, () -> HttpUtils.get(base + "/missing"));
        // The exception message must end with the status code, here 404.
        assertTrue(e.getMessage().endsWith("404"));
    }

    @Test
    void postStopsAtItsHiddenMethodName() {
        // the request method is a hidden string (null): the connection refuses it before anything is sent
        assertThrows(ProtocolException.class, () -> HttpUtils.post(base + "/post", Collections.singletonMap("K", "v"), new byte[] {1}));
        assertEquals(0, requests.get());
    }

    @Test
    void pipelineStopsAtItsHiddenCharset() {
        // The connection and the request use the test server's own host and port. The request is
        // GET / over HTTP/1.1 with no headers and a null body.
        HttpPipelineConnection conn = new HttpPipelineConnection("127.0.0.1", server.getAddress().getPort(), Proxy.NO_PROXY);
        HttpRequest req = new HttpRequest("127.0.0.1", server.getAddress().getPort(), Proxy.NO_PROXY, HttpRequest.METHOD_GET, "/",
            HttpRequest.HTTP_1_1, Collections.emptyMap(), null);
        // the pipeline's threads call the listener; it keeps what it heard for this thread to check
        AtomicReference<String> heard = new AtomicReference<>();
        HttpListener listener = new HttpListener() {
            public void finished(HttpRequest r, HttpResponse resp) {
                heard.set("finished");
            }

            public void failed(HttpRequest r, Exception e) {
                heard.set("failed: " + e);
            }
        };
        // the sender's charset name is hidden (null), so its class cannot be set up and no thread starts
        Error e = assertThrows(Error.class, () -> conn.addRequest(new HttpPipelineRequest(req, listener)));
        // The JVM throws ExceptionInInitializerError on the first failed class setup and
        // NoClassDefFoundError on later uses in the same run, so either one is accepted.
        assertTrue(e instanceof ExceptionInInitializerError || e instanceof NoClassDefFoundError);
        assertEquals(0, requests.get());
        assertNull(heard.get());
    }
}
