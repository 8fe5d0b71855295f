/*
 * Holds an HttpRequest together with an HttpListener, both fixed at construction, and a closed
 * flag that other code can set and read at any time.
 */
package optifine;

public class HttpPipelineRequest {
   private HttpRequest httpRequest = null;
   private HttpListener httpListener = null;
   private boolean closed;
   private static int[] constants;

   static {
      initConstants();
   }

   public boolean isClosed() {
      return this.closed;
   }

   private static void initConstants() {
      (constants = new int[1])[0] = (0x6E ^ 0x62) & ~(0x84 ^ 0x98);
   }

   public HttpPipelineRequest(final HttpRequest httpRequest, final HttpListener httpListener) {
      // Closed starts as whether constants[0], the single entry initConstants builds, is nonzero.
      this.closed = HttpPipelineRequest.constants[0] != 0;
      this.httpRequest = httpRequest;
      this.httpListener = httpListener;
   }

   public HttpListener getHttpListener() {
      return this.httpListener;
   }

   public HttpRequest getHttpRequest() {
      return this.httpRequest;
   }

   public void setClosed(final boolean closed) {
      this.closed = closed;
   }
}
