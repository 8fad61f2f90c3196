/*
 * Stand-in for the app's policy server (a remote service that can't be had here).
 * POST /api/getPolicyInfo with the form fields umengid and channelId answers
 * {"code":200,"msg":"","obj":{"pageUrl":...}} when policies.txt names a page for that pair, and
 * {"code":404,"msg":"no page"} when it names none. GET /<name> serves pages/<name>.
 * Start from the project's folder: java stubs/server/PolicyServer.java [port], 8089 by default;
 * it listens on 127.0.0.1 only.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class PolicyServer {

    /** Starts the server on port (0 for any free one) with the data of folder. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", exchange -> {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String page = findPage(folder.resolve("policies.txt"), form.get("umengid"), form.get("channelId"));
            String json = page == null ? "{\"code\":404,\"msg\":\"no page\"}"
                    : "{\"code\":200,\"msg\":\"\",\"obj\":{\"pageUrl\":\"" + page + "\"}}";
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path pages = folder.resolve("pages").normalize();
            Path file = pages.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(pages) && Files.isRegularFile(file)) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /** policies.txt: one "umengid channelId pageUrl" a line; # starts a comment. */
    static String findPage(Path data, String umengid, String channelId) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3 && !parts[0].startsWith("#") && parts[0].equals(umengid) && parts[1].equals(channelId)) {
                return parts[2];
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get("stubs", "server"));
        System.out.println("policy server on http://127.0.0.1:" + port + "/");
    }
}
