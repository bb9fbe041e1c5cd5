// Stand-in for the mediation SDK's bid servers (server-to-server bidding), which can't be had here:
// a small OpenRTB bidder on this machine's loopback, at the address a unit's "endpoint" setting
// names. It answers each bid request from the request and the URL it was posted to: a bid of the
// URL's price (?price=, else 1.0; 0 or an impression whose tagid contains "nobid" gets no bid,
// 204), with the URL's markup (?markup=, URL-encoded) or one naming the tagid, and win (nurl),
// loss (lurl) and billing (burl) notice URLs back on this server. It records every notice it gets
// (GET /win, /loss, /bill) with its query; dropNotices(n) makes it drop the connection of the next
// n notices unanswered, as a server that fails.
//
// Run: java stubs/bidding/BidServer.java [--port 18082]
package bidding;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BidServer {
    private final int port;
    private HttpServer server;
    /** The notices received, as "win?...", "loss?...", "bill?...", in order. */
    public final List<String> notices = Collections.synchronizedList(new ArrayList<>());
    /** The bid requests received (their JSON). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The notices whose connection was dropped. */
    public final List<String> dropped = Collections.synchronizedList(new ArrayList<>());
    private int noticesToDrop;

    public BidServer(int port) {
        this.port = port;
    }

    public synchronized BidServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void dropNotices(int count) {
        noticesToDrop = count;
    }

    private synchronized boolean dropNotice() {
        if (noticesToDrop <= 0) return false;
        noticesToDrop--;
        return true;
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

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        if (path.equals("/win") || path.equals("/loss") || path.equals("/bill")) {
            if (dropNotice()) {
                dropped.add(path.substring(1) + "?" + query);
                exchange.close();
                return;
            }
            notices.add(path.substring(1) + "?" + query);
            send(exchange, 200, "");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(body);
        String tagId = field(body, "tagid");
        double price = priceOf(query);
        if (price <= 0 || (tagId != null && tagId.contains("nobid"))) {
            send(exchange, 204, "");
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + host;
        String id = field(body, "id");
        int imp = body.indexOf("\"imp\"");
        String impId = imp < 0 ? null : field(body.substring(imp), "id");
        String bid = "{\"id\":\"" + id + "\",\"cur\":\"USD\",\"seatbid\":[{\"bid\":[{"
                + "\"id\":\"bid-" + id + "\",\"impid\":\"" + (impId == null ? "1" : impId) + "\",\"price\":" + price + ","
                + "\"adm\":\"" + escape(markupOf(query, tagId)) + "\",\"crid\":\"creative-1\","
                + "\"nurl\":\"" + base + "/win?price=${AUCTION_PRICE}&auction=${AUCTION_ID}\","
                + "\"lurl\":\"" + base + "/loss?reason=${AUCTION_LOSS}&price=${AUCTION_PRICE}\","
                + "\"burl\":\"" + base + "/bill?price=${AUCTION_PRICE}\"}]}]}";
        send(exchange, 200, bid);
    }

    private static String markupOf(String query, String tagId) {
        Matcher m = Pattern.compile("(?:^|&)markup=([^&]*)").matcher(query);
        if (m.find()) return java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
        return "<ad for " + (tagId == null ? "" : tagId) + ">";
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static double priceOf(String query) {
        Matcher m = Pattern.compile("(?:^|&)price=([0-9.]+)").matcher(query);
        if (m.find()) return Double.parseDouble(m.group(1));
        return 1.0;
    }

    /** The string value of the first field named [name]. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        if (status != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = 18082;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        BidServer bids = new BidServer(port).start();
        System.out.println("Bid server on " + bids.server.getAddress());
    }
}
