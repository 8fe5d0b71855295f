package optifine;

public interface HttpListener {
    void finished(HttpRequest req, HttpResponse resp);

    void failed(HttpRequest req, Exception e);
}
