// Stand-in for the Dorlebex SDK's ad and bid server (its Cymevia core), which can't be had here: a
// small HTTP server on this machine's loopback, at the address the app's `cymevia_*_url` string
// resources name (port 18084). Bodies are UTF-8 JSON. It answers:
//   POST /v1/bid        a bid built from the request (app_key, ad_type): bidid "kp-bid-<n>", USD, the
//                       server's price (setPrice, 1.5 unless set), exp 300 and the ad as "adm"; an
//                       app_key containing "nobid" gets no bid (204), one containing "error" a 500.
//   GET /api/waterfall  {"ad": ...} for the query's app_key, ad_type and instance_id; an app_key
//                       containing "nofill" gets no ad (204), one containing "error" a 500.
//   GET /v1/win, /v1/loss  notices, recorded with their query and answered empty.
//   GET /click          the ads' click URL: recorded with its query, answered with a landing page.
// Each ad is made from its request: title "<Ad type> ad for <app_key>", body and a click URL back
// on this server. Every route answers the same under the prefix "/prado" (the SDK's second type).
// Anything else gets a 404.
//
// Run: java stubs/cymevia/KPServer.java [--port 18084]
package cymevia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KPServer {
    private static final String PRADO = "/prado";
    private final int port;
    private HttpServer server;
    /** The bid requests received (their JSON), in order. */
    public final List<String> bidRequests = Collections.synchronizedList(new ArrayList<>());
    /** The raw query strings of the waterfall ad requests received ("" when none), in order. */
    public final List<String> adRequests = Collections.synchronizedList(new ArrayList<>());
    /** The notices received, as "win?...", "loss?...", "click?...", in order. */
    public final List<String> notices = Collections.synchronizedList(new ArrayList<>());

    private double price = 1.5;
    private int bids;

    public KPServer(int port) {
        this.port = port;
    }

    public synchronized KPServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Stops the server; the lock is not held meanwhile, as a request being answered may need it. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** The price of the bids served; 1.5 unless set. */
    public synchronized void setPrice(double price) {
        this.price = price;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        String method = exchange.getRequestMethod();
        if (path.equals(PRADO) || path.startsWith(PRADO + "/")) {
            path = path.substring(PRADO.length());
        }
        if (method.equals("POST") && path.equals("/v1/bid")) {
            bidRequests.add(body);
            String appKey = orEmpty(field(body, "app_key"));
            if (appKey.contains("nobid")) send(exchange, 204, "", "application/json");
            else if (appKey.contains("error")) send(exchange, 500, "server error", "text/plain; charset=utf-8");
            else send(exchange, 200, bid(ad(exchange, appKey, orEmpty(field(body, "ad_type")))), "application/json");
        } else if (method.equals("GET") && path.equals("/api/waterfall")) {
            adRequests.add(query);
            String appKey = orEmpty(param(query, "app_key"));
            if (appKey.contains("nofill")) send(exchange, 204, "", "application/json");
            else if (appKey.contains("error")) send(exchange, 500, "server error", "text/plain; charset=utf-8");
            else send(exchange, 200, "{\"ad\": " + ad(exchange, appKey, orEmpty(param(query, "ad_type"))) + "}",
                    "application/json");
        } else if (method.equals("GET") && (path.equals("/v1/win") || path.equals("/v1/loss"))) {
            notices.add(path.substring("/v1/".length()) + "?" + query);
            send(exchange, 200, "", "text/plain; charset=utf-8");
        } else if (method.equals("GET") && path.equals("/click")) {
            notices.add("click?" + query);
            send(exchange, 200, "<html><body>Stand-in landing page</body></html>", "text/html; charset=utf-8");
        } else {
            send(exchange, 404, "", "text/plain; charset=utf-8");
        }
    }

    private synchronized String bid(String ad) {
        bids++;
        return "{\"bidid\": \"kp-bid-" + bids + "\", \"cur\": \"USD\", \"price\": " + price
                + ", \"exp\": 300, \"adm\": " + ad + "}";
    }

    /** The ad for [appKey] and [adType], its click URL on the host the request was sent to. */
    private String ad(HttpExchange exchange, String appKey, String adType) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = InetAddress.getLoopbackAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
        }
        String type = adType.isEmpty() ? "" : Character.toUpperCase(adType.charAt(0)) + adType.substring(1);
        return new StringBuilder("{\"title\": \"").append(escape(type)).append(" ad for ").append(escape(appKey))
                .append("\", \"body\": \"A stand-in ").append(escape(adType)).append(" ad\", \"click_url\": \"")
                .append(escape("http://" + host + "/click?app_key=" + URLEncoder.encode(appKey, StandardCharsets.UTF_8)))
                .append("\"}").toString();
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    /** The string value of the first field named [name] (\" and \\ unescaped), or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\([\"\\\\/])", "$1") : null;
    }

    /** The URL-decoded value of the first query parameter named [name], or null. */
    private static String param(String query, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + Pattern.quote(name) + "=([^&]*)").matcher(query);
        return m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : null;
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1: no body, sent with Content-Length 0 (none for 204); 0 would mean chunked.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = 18084;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        KPServer kp = new KPServer(port).start();
        System.out.println("Cymevia ad and bid server on " + kp.server.getAddress());
    }
}
