package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;

public class HttpPipelineConnection {
    private String host;
    private int port;
    private Proxy proxy;
    private List<HttpPipelineRequest> listRequests = new LinkedList<>();
    private List<HttpPipelineRequest> listRequestsSend = new LinkedList<>();
    private Socket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private HttpPipelineSender httpPipelineSender = null;
    private HttpPipelineReceiver httpPipelineReceiver = null;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    /** Queues the request; the first one starts the sender and the receiver. */
    public synchronized void addRequest(HttpPipelineRequest pr) {
        this.listRequests.add(pr);
        this.listRequestsSend.add(pr);
        this.notifyAll();
        if (this.httpPipelineSender == null) {
            this.httpPipelineSender = new HttpPipelineSender(this);
            this.httpPipelineReceiver = new HttpPipelineReceiver(this);
            this.httpPipelineSender.start();
            this.httpPipelineReceiver.start();
        }
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public synchronized void setSocket(Socket socket) throws IOException {
        this.socket = socket;
        this.inputStream = socket.getInputStream();
        this.outputStream = socket.getOutputStream();
        this.notifyAll();
    }

    public synchronized InputStream getInputStream() throws InterruptedException {
        while (this.inputStream == null) {
            this.wait();
        }
        return this.inputStream;
    }

    public synchronized OutputStream getOutputStream() throws InterruptedException {
        while (this.outputStream == null) {
            this.wait();
        }
        return this.outputStream;
    }

    public synchronized HttpPipelineRequest getNextRequestSend() throws InterruptedException {
        while (this.listRequestsSend.isEmpty()) {
            this.wait();
        }
        return this.listRequestsSend.remove(0);
    }

    /** The oldest request not yet answered; it stays queued until its answer is read. */
    public synchronized HttpPipelineRequest getNextRequestReceive() throws InterruptedException {
        while (this.listRequests.isEmpty()) {
            this.wait();
        }
        return this.listRequests.get(0);
    }

    public synchronized void onRequestSent(HttpPipelineRequest pr) throws IOException {
        this.outputStream.flush();
    }

    public synchronized void onResponseReceived(HttpPipelineRequest pr, HttpResponse resp) {
        this.listRequests.remove(pr);
        pr.setClosed(true);
        pr.getHttpListener().finished(pr.getHttpRequest(), resp);
    }

    public void onExceptionSend(HttpPipelineRequest pr, Exception e) {
        this.onException(e);
    }

    public void onExceptionReceive(HttpPipelineRequest pr, Exception e) {
        this.onException(e);
    }

    /** The connection is closed and every request still queued fails with the exception. */
    private synchronized void onException(Exception e) {
        this.httpPipelineSender.interrupt();
        this.httpPipelineReceiver.interrupt();
        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException ignored) {
        }
        for (HttpPipelineRequest pr : this.listRequests) {
            pr.setClosed(true);
            pr.getHttpListener().failed(pr.getHttpRequest(), e);
        }
        this.listRequests.clear();
        this.listRequestsSend.clear();
    }
}
