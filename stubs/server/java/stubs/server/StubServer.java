// Part of the stand-in for the shop's backend: the server that answers the app.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shop's backend, which can't be had here: the JDK's HttpServer answering the
 * app's api/ paths from an in-memory store seeded from stub-seed.json. Every answer is computed
 * from the request and the store. Replies use the app's envelope
 * {"status":"SUCCESS"|error,"statusCode":int,"message":String,"data":...}.
 * Start: main [port] (default 8090), or start(0) in-process from tests.
 */
public class StubServer {
    /** A request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        /** What follows the route's prefix, for routes ending in "*". */
        public String rest = "";
        public final Map<String, String> query;
        public final byte[] body;
        public final String contentType;

        Request(String method, String path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        public String param(String name) {
            return query.get(name);
        }

        public int intParam(String name, int otherwise) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        public JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** The fields of a form-encoded body. */
        public Map<String, String> form() throws IOException {
            return query(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** What a handler answers. */
    public static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    public StubServer() {
        store = new Store();
        resetRoutes();
    }

    /** Answers every path with its own handler again, undoing routes replaced since. */
    public void resetRoutes() {
        routes.clear();
        route("GET img/*", request -> Pictures.png(request.rest));
        Settings.register(this);
        StorePage.register(this);
        Catalog.register(this);
        Products.register(this);
        Accounts.register(this);
        Carts.register(this);
        Orders.register(this);
        Maps.register(this);
    }

    /** Adds a route: "GET api/item", or a prefix "GET api/shipaddress/listbycustomer/*". */
    public void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    /** The handler that answers the route now. */
    public Handler handler(String methodAndPath) {
        return routes.get(methodAndPath);
    }

    public static Reply ok(Object data) {
        return ok("", data);
    }

    public static Reply ok(String message, Object data) {
        return json(200, envelope("SUCCESS", 200, message, data));
    }

    /** An error answer: HTTP 200 with an error status, as the app reads it. */
    public static Reply fail(int statusCode, String message) {
        return json(200, envelope("FAILED", statusCode, message, null));
    }

    private static JsonObject envelope(String status, int statusCode, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("statusCode", statusCode);
        envelope.addProperty("message", message);
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }

    public static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        store.reset(baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's "shop.server" setting takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path,
                    query(exchange.getRequestURI().getRawQuery()), Store.readAll(exchange.getRequestBody()),
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            Handler handler = find(request);
            if (handler == null) {
                reply = json(404, envelope("NOT_FOUND", 404, "No such path: " + request.method + " " + path, null));
            } else {
                synchronized (store) {
                    reply = handler.handle(request);
                }
            }
        } catch (Exception e) {
            reply = json(500, envelope("ERROR", 500, String.valueOf(e), null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler find(Request request) {
        Handler handler = routes.get(request.method + " " + request.path);
        if (handler != null) return handler;
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String key = route.getKey();
            String prefix = key.substring(0, key.length() - 1);
            if (key.endsWith("*") && (request.method + " " + request.path).startsWith(prefix)) {
                request.rest = (request.method + " " + request.path).substring(prefix.length());
                return route.getValue();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** One page of a list: {"totalPages",listName:[rows of page, 1-based]}. */
    public static JsonObject page(JsonArray all, int page, int rows, String listName) {
        JsonObject result = new JsonObject();
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < all.size() && i < page * rows; i++) slice.add(all.get(i));
        result.addProperty("totalPages", (all.size() + rows - 1) / rows);
        result.add(listName, slice);
        return result;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub backend on " + stub.baseUrl());
    }
}
