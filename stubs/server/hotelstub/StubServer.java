package hotelstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the hotel back-end service, which can't be had: a small HTTP server on this machine
 * (127.0.0.1, a free port) that answers each operation the app calls, POST /rest/Operation with the
 * request's fields as a JSON object, in the app's reply envelope {flag, msg, data}. Its data is held
 * in memory, seeded from seed.json, so what one call saves a later call reads.
 */
public class StubServer {

    /** One operation: the request's fields in, the reply's data out. */
    public interface Op {
        Object call(JsonObject params);
    }

    /** Thrown by an operation to answer flag 0 with this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public final JsonObject data;
    private final Map<String, Op> ops = new HashMap<>();
    private final HttpServer server;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            data = new JsonParser().parse(withDates(new String(in.readAllBytes(), StandardCharsets.UTF_8))).getAsJsonObject();
        }
        ShiftOps.register(this);
        StockOps.register(this);
        LinenOps.register(this);
        AccountOps.register(this);
        ArOps.register(this);
        ReportOps.register(this);
        CheckInOps.register(this);
        InHouseOps.register(this);
        BreakfastOps.register(this);
        OrderOps.register(this);
        StartOps.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rest/", this::handle);
        files.forEach((name, handler) -> server.createContext("/rest/" + name, handler));
        server.start();
    }

    /** Puts the day into each {today} or {today-N} / {today+N} of the seed. */
    private static String withDates(String seed) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(seed);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(out, day.toString());
        }
        return m.appendTail(out).toString();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The service address to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/";
    }

    public void on(String operation, Op op) {
        ops.put(operation, op);
    }

    /** A table of the seed data (an array of objects). */
    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String operation = exchange.getRequestURI().getPath().substring("/rest/".length());
        JsonObject reply = new JsonObject();
        try {
            Op op = ops.get(operation);
            if (op == null) {
                throw new Refusal("未知操作 " + operation);
            }
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Object result = op.call(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            reply.addProperty("flag", 1);
            reply.addProperty("msg", "");
            reply.add("data", result instanceof JsonElement ? (JsonElement) result
                    : result == null ? JsonNull.INSTANCE : new Gson().toJsonTree(result));
        } catch (Refusal e) {
            reply.addProperty("flag", 0);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The field as text, "" when it is missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The field as a whole number, the given default when it is missing or not a number. */
    public static int num(JsonObject o, String field, int orElse) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** Refuses with the message when the field is blank. */
    public static String required(JsonObject o, String field, String message) {
        String value = str(o, field).trim();
        if (value.isEmpty()) {
            throw new Refusal(message);
        }
        return value;
    }

    /** The first row whose field has the value, or null. */
    public static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (str(row.getAsJsonObject(), field).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One past the largest number in the field. */
    public static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, num(row.getAsJsonObject(), field, 0));
        }
        return max + 1;
    }

    /** Page number page (from 1) of limit rows. */
    public static JsonArray page(JsonArray rows, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * limit; i < rows.size() && out.size() < limit; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** An operation that answers a GET (the fields of its query in) with a file, not the envelope. */
    public interface FileOp {
        byte[] call(JsonObject query);
    }

    private final Map<String, HttpHandler> files = new HashMap<>();

    /**
     * Registers a file operation; a Refusal answers HTTP 400 with its message. (Its context takes
     * every path it begins, so the longer names go on to the envelope's handler.)
     */
    public void onFile(String operation, String contentType, FileOp op) {
        files.put(operation, exchange -> {
            if (exchange.getRequestURI().getPath().equals("/rest/" + operation)) {
                handleFile(exchange, contentType, op);
            } else {
                handle(exchange);
            }
        });
    }

    private synchronized void handleFile(HttpExchange exchange, String contentType, FileOp op) throws IOException {
        JsonObject query = new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        byte[] bytes;
        try {
            bytes = op.call(query);
            exchange.getResponseHeaders().set("Content-Type", contentType);
        } catch (Refusal e) {
            status = 400;
            bytes = e.getMessage().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
