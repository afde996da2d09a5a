/*
 * A loopback HTTP server on a free port answers only /RTBP/price.php with the current price as
 * plain text, and 404 otherwise, and counts price requests; useAsProxy routes this JVM's HTTP
 * through it until stop.
 */
package ir.syvovel.gooshy_yab;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the price server, which is not here: a small HTTP server on this machine that
 * answers /RTBP/price.php with the price it is given, as a plain integer, and serves nothing else.
 * The app's request for http://app-server.example/RTBP/price.php reaches it through the JVM's HTTP
 * proxy settings, which useAsProxy points at it.
 */
public final class PriceServer {
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile int price;

    public PriceServer(int price) throws IOException {
        this.price = price;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean known = "/RTBP/price.php".equals(exchange.getRequestURI().getPath());
            if (known)
                requests.incrementAndGet();
            byte[] body = (known ? String.valueOf(this.price) : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * Sends this JVM's plain HTTP requests through this server.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * How many price requests it has answered.
     */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
