// Stand-in for the Talmevex SDK's ad server, which can't be had here: a small HTTP server on this
// machine's loopback, at the address the app's `talmevex_server_url` string resource names. All
// bodies are UTF-8 JSON. It answers:
//   POST /ad     an ad built from the request (its slot, ad type, size and request id), at a
//                price of 1.0, with the current ad settings (setting); a slot_id
//                containing "nofill" gets no ad (204), one containing "error" a 500.
//                The ad's win (nurl), loss (lurl) and click URLs lead back to this server.
//   GET /config  the SDK's config (setConfig); failConfig(true) makes it answer 500.
//   POST /event  one SDK event, answered {}; failEvents(n) makes the next n posts get a 500.
//   GET /win, /loss, /click  notices, answered 200; /click answers a landing page.
// Anything else gets a 404. It records every ad request, config query and event post.
//
// Run: java stubs/talmevex/AdServer.java [--port 18083]
package talmevex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdServer {
    private final int port;
    private HttpServer server;
    /** The ad requests received (their JSON), in order. */
    public final List<String> adRequests = Collections.synchronizedList(new ArrayList<>());
    /** The query strings of the config requests received ("" when none), in order. */
    public final List<String> configRequests = Collections.synchronizedList(new ArrayList<>());
    /** Every event post received (its JSON), answered or failed, in order. */
    public final List<String> eventAttempts = Collections.synchronizedList(new ArrayList<>());
    /** The event posts accepted (answered 200), in order. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final double price = 1.0;
    private final Map<String, Object> setting = new LinkedHashMap<>();
    private String config = "{\"config_id\": 1, \"token\": \"stand-in\", \"state\": 1, \"country\": \"us\","
            + " \"abtest_ids\": \"\", \"timeout\": {\"net_timeout\": 30000, \"ad_timeout\": 20000},"
            + " \"event\": {\"event_exp\": 0, \"event_retry\": 3}}";
    private boolean configFails;
    private int eventsToFail;

    public AdServer(int port) {
        this.port = port;
        setting.put("click_mode", 1);
        setting.put("media_clickable", true);
        setting.put("container_clickable", true);
        setting.put("full_clickable", false);
        setting.put("close_delay", 0);
        setting.put("count_down", 3);
        setting.put("min_watch", 0);
        setting.put("skip_wait", true);
        setting.put("click_guide", false);
        setting.put("guide_close_delay", 0);
        setting.put("auto_play", 1);
        setting.put("close_mode", 1);
        setting.put("show_advertiser", true);
    }

    public synchronized AdServer start() throws IOException {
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

    /** Changes one entry of the ads' "setting" map (a number, boolean or string; others as strings). */
    public synchronized void setting(String key, Object value) {
        setting.put(key, value);
    }

    /** The JSON that GET /config answers. */
    public synchronized void setConfig(String json) {
        config = json;
    }

    /** While [fail], GET /config answers 500. */
    public synchronized void failConfig(boolean fail) {
        configFails = fail;
    }

    /** The next [count] event posts are answered 500. */
    public synchronized void failEvents(int count) {
        eventsToFail = count;
    }

    private synchronized boolean failEvent() {
        if (eventsToFail <= 0) return false;
        eventsToFail--;
        return true;
    }

    private synchronized String configAnswer() {
        return configFails ? null : config;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/ad")) {
            adRequests.add(body);
            String slot = field(body, "slot_id");
            if (slot == null) slot = "";
            if (slot.contains("nofill")) send(exchange, 204, "", "application/json");
            else if (slot.contains("error")) send(exchange, 500, "server error", "text/plain; charset=utf-8");
            else send(exchange, 200, ad(exchange, body, slot), "application/json");
        } else if (method.equals("GET") && path.equals("/config")) {
            configRequests.add(query);
            String answer = configAnswer();
            if (answer == null) send(exchange, 500, "server error", "text/plain; charset=utf-8");
            else send(exchange, 200, answer, "application/json");
        } else if (method.equals("POST") && path.equals("/event")) {
            eventAttempts.add(body);
            if (failEvent()) {
                send(exchange, 500, "server error", "text/plain; charset=utf-8");
            } else {
                events.add(body);
                send(exchange, 200, "{}", "application/json");
            }
        } else if (method.equals("GET") && (path.equals("/win") || path.equals("/loss"))) {
            send(exchange, 200, "", "text/plain; charset=utf-8");
        } else if (method.equals("GET") && path.equals("/click")) {
            send(exchange, 200, "<html><body>Stand-in landing page</body></html>", "text/html; charset=utf-8");
        } else {
            send(exchange, 404, "", "text/plain; charset=utf-8");
        }
    }

    private synchronized String ad(HttpExchange exchange, String body, String slot) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host
                : InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort());
        String requestId = field(body, "request_id");
        String bidId = (requestId == null ? "" : requestId) + "-bid";
        String bidQuery = "bidid=" + URLEncoder.encode(bidId, StandardCharsets.UTF_8);
        Integer adType = intField(body, "ad_type");
        Integer width = intField(body, "width");
        Integer height = intField(body, "height");
        String s = escape(slot);
        StringBuilder json = new StringBuilder("{\"bid\": {");
        json.append("\"bidid\": \"").append(escape(bidId)).append("\", \"adid\": \"ad-").append(s)
                .append("\", \"cid\": \"c-").append(s).append("\", \"crid\": \"cr-").append(s)
                .append("\", \"adomain\": \"advertiser.test\", \"pid\": \"").append(s)
                .append("\", \"auc_mode\": 1, \"ad_type\": ").append(adType == null ? 0 : adType)
                .append(", \"adx_type\": 1, \"dsp\": \"stand-in\", \"ext\": \"\", \"floor\": 0.0, \"bp\": ")
                .append(price).append(", \"ap\": ").append(price).append(", \"country\": \"us\", \"price\": ")
                .append(price).append(",\n  \"nurl\": \"").append(escape(base)).append("/win?").append(bidQuery)
                .append("&price=${PRICE}\", \"lurl\": \"").append(escape(base)).append("/loss?").append(bidQuery)
                .append("&price=${PRICE}&reason=${REASON}\",\n  \"info\": {\"text\": \"Ad by advertiser.test for ")
                .append(s).append("\", \"ad_id\": \"ad-").append(s).append("\"}},\n");
        json.append(" \"ad\": {\"title\": \"Ad for ").append(s)
                .append("\", \"description\": \"A stand-in ad for slot ").append(s)
                .append("\", \"advertiser\": \"advertiser.test\", \"cta\": \"Open\", \"click_url\": \"")
                .append(escape(base)).append("/click?slot=").append(URLEncoder.encode(slot, StandardCharsets.UTF_8))
                .append("\", \"bundle_id\": \"\", \"width\": ").append(width == null || width <= 0 ? 320 : width)
                .append(", \"height\": ").append(height == null || height <= 0 ? 50 : height)
                .append(", \"expire_ms\": 3600000,\n  \"setting\": {");
        String sep = "";
        for (Map.Entry<String, Object> e : setting.entrySet()) {
            json.append(sep).append('"').append(escape(e.getKey())).append("\": ").append(literal(e.getValue()));
            sep = ", ";
        }
        return json.append("}}}").toString();
    }

    private static String literal(Object value) {
        if (value == null) return "null";
        if (value instanceof Number || value instanceof Boolean) return value.toString();
        return "\"" + escape(value.toString()) + "\"";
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

    /** The integer value of the first field named [name], or null. */
    private static Integer intField(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? Integer.valueOf(m.group(1)) : null;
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
        int port = 18083;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        AdServer ads = new AdServer(port).start();
        System.out.println("Talmevex ad server on " + ads.server.getAddress());
    }
}
