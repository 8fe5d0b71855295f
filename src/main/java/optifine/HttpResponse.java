/*
 * Holds a received HTTP response: numeric status, raw status line, header map and body bytes, all
 * set by the constructor and read back through getters.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse
{
    private int status;
    private String statusLine;
    private Map<String, String> headers;
    private byte[] body;
    private static int[] intConstants;
    
    public int getStatus() {
        return this.status;
    }
    
    public String getStatusLine() {
        return this.statusLine;
    }
    
    public Map getHeaders() {
        return this.headers;
    }
    
    /**
     * Looks up an exact key in whatever map the constructor received; it returns null for an
     * absent name and throws if that map was null.
     */
    public String getHeader(final String name) {
        return this.headers.get(name);
    }
    
    public byte[] getBody() {
        return this.body;
    }
    
    private static void initIntTable() {
        (HttpResponse.intConstants = new int[1])[0] = (0x3c ^ 0x6e) & ~(0x69 ^ 0x3b);
    }
    
    /**
     * The defaults are overwritten at once by the arguments; the raw Map and the body array are
     * stored as given, not copied.
     */
    public HttpResponse(final int status, final String statusLine, final Map headers, final byte[] body) {
        this.status = HttpResponse.intConstants[0];
        this.statusLine = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        this.status = status;
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = body;
    }
    
    static {
        initIntTable();
    }
}
