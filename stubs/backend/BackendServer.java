// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine's
// loopback that serves the catalogue JSON from a data folder, and the images and mod files that the
// catalogue names. "{base}" in the catalogue becomes the address the request was sent to. Given the
// folder stubs/mediation/data on port 18081, it stands in for the mediation SDK's config server
// too: each CAS id's remote config is the file <CAS id>.json there.
//
//   java stubs/backend/BackendServer.java [--port 18080] [--data stubs/backend/data] [--status 500]
//   java stubs/backend/BackendServer.java --port 18081 --data stubs/mediation/data
//
// --status makes it answer every request with that status instead (a failing backend).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class BackendServer {
    private final HttpServer server;
    private final Path data;
    private volatile int failStatus;

    public BackendServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on every request is answered with this status; 0 serves the data again. */
    public void failWith(int status) {
        failStatus = status;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (failStatus != 0) {
                send(exchange, failStatus, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/catalogue")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                String json = Files.readString(data.resolve("catalogue.json")).replace("{base}", base);
                send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = data.resolve(path.substring(1)).normalize();
            if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = file.toString();
            String type = name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html; charset=UTF-8" : "application/octet-stream";
            send(exchange, 200, type, Files.readAllBytes(file));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        Path data = Paths.get("stubs/backend/data");
        int status = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = Paths.get(args[i + 1]); break;
                case "--status": status = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        BackendServer backend = new BackendServer(port, data).start();
        backend.failWith(status);
        System.out.println("backend stand-in on port " + port + ", data " + backend.data);
    }
}
