// Stand-in for the app's own API server, which is outside this code: a small HTTP server on the
// JDK's com.sun.net.httpserver that serves the endpoints of the app's Retrofit interfaces from
// data.json beside it.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {

    interface Handler {
        Object handle(Request request);
    }

    /** A request: its method, path and query or form parameters. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            return params.get(name);
        }
    }

    /** An answer with a status other than 200. */
    static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    final JsonObject data;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts a server on the loopback interface; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL that the app's AppConfig.baseUrl takes. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at " + apiServer.baseUrl());
    }

    private void routes() {
        routes.put("GET settings", request -> data.get("settings"));
        routes.put("GET app/check", request -> data.get("app_check"));
        routes.put("GET app/signature", request ->
                data.get("signature").getAsString().equals(request.param("signature"))
                        ? object("status", "match")
                        : new Status(403, object("message", "signature does not match")));
        routes.put("GET vast", request -> data.get("vast"));
        // The purchase-code check always refuses.
        routes.put("GET purchase/verify", request -> new Status(404, object("message", "purchase code not found")));
    }

    static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request request = new Request(exchange.getRequestMethod(), path);
        parse(exchange.getRequestURI().getRawQuery(), request);
        if ("POST".equals(request.method)) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request);
        }
        Handler handler = routes.get(request.method + " " + path);
        Object answer = handler == null ? new Status(404, object("message", "no such endpoint")) : handler.handle(request);
        int code = 200;
        if (answer instanceof Status) {
            code = ((Status) answer).code;
            answer = ((Status) answer).body;
        }
        byte[] body = (answer instanceof JsonElement ? answer.toString() : String.valueOf(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
        }
    }
}
