package com.prironor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the back-office server (the real one can't be had). A plain JDK HTTP server on
 * 127.0.0.1 under /tms/ with one generic engine: each endpoint row of {@link Endpoints#TABLE}
 * names a path, the record set it works on, an operation and a reply shape. Record sets are
 * in-memory lists of JSON objects seeded from stubs/server/seed.json at each start, so what one
 * call saves another lists. Replies: {"code":200,"msg":"操作成功","rows":...,"total":N,"totalInfo":null};
 * errors carry another code and a readable msg.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Form fields that page a list and never filter it. */
    static final Set<String> PAGING = new HashSet<>(Arrays.asList("page", "rows", "pageNum", "pageSize"));

    private static HttpServer server;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("stub server: http://127.0.0.1:" + port + "/tms/");
    }

    /** Loads the seed afresh and serves on 127.0.0.1:port. */
    public static synchronized void start(int port) throws IOException {
        stop();
        Store.load(seedFile());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tms/", StubServer::handle);
        WebPages.serve(server);
        server.start();
    }

    /** The port it serves on (start(0) picks a free one). */
    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** -Dstub.seed=path, else stubs/server/seed.json in the working folder or one above it. */
    static File seedFile() {
        String given = System.getProperty("stub.seed");
        if (given != null) {
            return new File(given);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dstub.seed)");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/tms/".length());
        JsonObject reply;
        int status = 200;
        try {
            Call call = new Call(path, ex.getRequestHeaders().getFirst("Authorization"));
            call.parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // The app compresses its request bodies (Content-Encoding: gzip).
            byte[] body = readAll("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new java.util.zip.GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody());
            if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                call.parse(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0 && type.startsWith("multipart/form-data")) {
                call.parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            }
            Endpoint ep = Endpoints.find(path);
            if (ep == null) {
                status = 404;
                reply = reply(404, "接口不存在: " + path, JsonNull.INSTANCE, 0);
            } else {
                synchronized (Store.class) {
                    reply = ep.answer(call);
                }
            }
        } catch (Fail f) {
            reply = reply(f.code, f.getMessage(), JsonNull.INSTANCE, 0);
        } catch (RuntimeException e) {
            reply = reply(500, "服务器内部错误: " + e, JsonNull.INSTANCE, 0);
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /tms/" + path + " -> " + reply.get("code"));
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    static JsonObject reply(int code, String msg, JsonElement rows, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("rows", rows);
        o.addProperty("total", total);
        o.add("totalInfo", JsonNull.INSTANCE);
        return o;
    }

    /** An error reply: code other than 200, msg shown to the user. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, token and decoded form fields (a repeated field keeps all values). */
    static final class Call {
        final String path;
        final String token;
        final Map<String, List<String>> form = new LinkedHashMap<>();
        /** The content of each file part, by the part's name. */
        final Map<String, List<byte[]>> files = new LinkedHashMap<>();

        Call(String path, String token) {
            this.path = path;
            this.token = token;
        }

        void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * A multipart body: a text part becomes a form field; a file part adds its file name
         * under the part's name and its size under name + "Size".
         */
        void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                String value = new String((file.find() ? file.group(1) : content).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                form.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(value);
                if (head.contains("filename=")) {
                    form.computeIfAbsent(name.group(1) + "Size", x -> new ArrayList<>()).add(String.valueOf(content.length()));
                    files.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        }

        /** First value of a field, or null. */
        String get(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The non-empty values sent for a field, repeated or comma separated. */
        List<String> values(String name) {
            List<String> out = new ArrayList<>();
            for (String v : form.getOrDefault(name, Collections.emptyList())) {
                out.addAll(list(v));
            }
            return out;
        }

        /** The fields that filter: not paging, not empty. */
        Map<String, List<String>> filters() {
            Map<String, List<String>> f = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                List<String> vals = new ArrayList<>();
                for (String v : e.getValue()) {
                    if (!v.isEmpty()) {
                        vals.add(v);
                    }
                }
                if (!PAGING.contains(e.getKey()) && !vals.isEmpty()) {
                    f.put(e.getKey(), vals);
                }
            }
            return f;
        }

        /** Records of the table that match every filter whose field the table knows. */
        List<JsonObject> match(String table) {
            return match(table, filters());
        }

        static List<JsonObject> match(String table, Map<String, List<String>> filters) {
            List<JsonObject> rows = Store.table(table);
            Set<String> known = new HashSet<>();
            for (JsonObject r : rows) {
                known.addAll(r.keySet());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                boolean ok = true;
                for (Map.Entry<String, List<String>> f : filters.entrySet()) {
                    if (known.contains(f.getKey()) && !matches(r.get(f.getKey()), f.getValue())) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    out.add(r);
                }
            }
            return out;
        }

        private static boolean matches(JsonElement value, List<String> wanted) {
            if (value == null || value.isJsonNull() || value.isJsonObject()) {
                return false;
            }
            if (value.isJsonArray()) {
                for (JsonElement e : value.getAsJsonArray()) {
                    if (matches(e, wanted)) {
                        return true;
                    }
                }
                return false;
            }
            for (String w : wanted) {
                if (same(value.getAsString(), w)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Equal as text, or as numbers ("1" and "1.0"). */
    static boolean same(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A record's field as text ("" when the record or the field is missing or null). */
    static String str(JsonObject r, String field) {
        JsonElement v = r == null ? null : r.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The non-empty parts of a comma separated text, trimmed (none for null). */
    static List<String> list(String commaText) {
        List<String> out = new ArrayList<>();
        if (commaText != null) {
            for (String one : commaText.split(",")) {
                if (!one.trim().isEmpty()) {
                    out.add(one.trim());
                }
            }
        }
        return out;
    }

    /** What an endpoint does with its record set; returns the records the reply is about. */
    interface Op {
        List<JsonObject> run(Call call, String table);
    }

    /**
     * How the records become "rows": a (paged) list, the first one, nothing, the list as JSON
     * text, the records' "path" fields as a list of text, or the first record's key as text.
     */
    enum Shape { ROWS, ONE, NONE, TEXT, PATHS, KEY }

    /** One row of the endpoint table. */
    static final class Endpoint {
        final String path;
        final String table;
        final Op op;
        final Shape shape;

        Endpoint(String path, String table, Op op, Shape shape) {
            this.path = path;
            this.table = table;
            this.op = op;
            this.shape = shape;
        }

        JsonObject answer(Call call) {
            List<JsonObject> found = op.run(call, table);
            if (shape == Shape.NONE) {
                return reply(200, "操作成功", JsonNull.INSTANCE, found.size());
            }
            if (shape == Shape.KEY) {
                return reply(200, "操作成功", found.isEmpty() ? JsonNull.INSTANCE : found.get(0).get(Store.key(table)), found.size());
            }
            if (shape == Shape.PATHS) {
                JsonArray paths = new JsonArray();
                found.forEach(r -> paths.add(r.get("path")));
                return reply(200, "操作成功", paths, found.size());
            }
            if (shape == Shape.ONE) {
                return reply(200, "操作成功", found.isEmpty() ? JsonNull.INSTANCE : Store.out(found.get(0)), found.size());
            }
            int size = num(call.get("pageSize"), num(call.get("rows"), 0));
            int page = Math.max(1, num(call.get("pageNum"), num(call.get("page"), 1)));
            int from = size > 0 ? Math.min(found.size(), (page - 1) * size) : 0;
            int to = size > 0 ? Math.min(found.size(), from + size) : found.size();
            JsonArray rows = new JsonArray();
            for (JsonObject r : found.subList(from, to)) {
                rows.add(Store.out(r));
            }
            // TEXT: the same paged list, sent as JSON text
            return reply(200, "操作成功", shape == Shape.TEXT ? new JsonPrimitive(rows.toString()) : rows, found.size());
        }

        private static int num(String s, int dflt) {
            try {
                return s == null || s.isEmpty() ? dflt : Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /**
     * The record sets. seed.json: {"keys": {table: keyField}, "hidden": [field, ...],
     * "tables": {table: [record, ...]}}. Hidden fields (passwords) never leave the server.
     */
    static final class Store {
        private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
        private static final Map<String, String> KEYS = new HashMap<>();
        private static final Set<String> HIDDEN = new HashSet<>();
        /** token -> the logged-in employee record. */
        static final Map<String, JsonObject> SESSIONS = new HashMap<>();
        private static long nextId = 1000;

        static synchronized void load(File seed) throws IOException {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            TABLES.clear();
            KEYS.clear();
            HIDDEN.clear();
            SESSIONS.clear();
            nextId = 1000;
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("keys").entrySet()) {
                KEYS.put(e.getKey(), e.getValue().getAsString());
            }
            for (JsonElement h : root.getAsJsonArray("hidden")) {
                HIDDEN.add(h.getAsString());
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    rows.add(r.getAsJsonObject());
                }
            }
        }

        static List<JsonObject> table(String name) {
            return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
        }

        /** The key field of a table ("id" unless seed.json names one). */
        static String key(String table) {
            return KEYS.getOrDefault(table, "id");
        }

        static String newId() {
            return String.valueOf(++nextId);
        }

        /** A copy for a reply, without hidden fields. */
        static JsonObject out(JsonObject r) {
            JsonObject c = r.deepCopy();
            for (String h : HIDDEN) {
                c.remove(h);
            }
            return c;
        }
    }
}
