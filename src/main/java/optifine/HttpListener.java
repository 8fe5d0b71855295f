package optifine;

/**
 * Told when a request of the pipeline is answered or fails.
 */
public interface HttpListener {
    void finished(HttpRequest req, HttpResponse resp);

    void failed(HttpRequest req, Exception e);
}
