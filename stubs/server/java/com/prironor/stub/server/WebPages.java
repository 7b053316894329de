package com.prironor.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the back office's web pages (order entry, express order entry, cloud print under
 * /tms/wap/), which are not rebuilt: each answers with a plain page naming itself and the
 * parameters it was opened with. Also serves each uploaded file back at the path the upload
 * returned ("/upload/1001-a.jpg", also asked for with a doubled slash).
 */
final class WebPages {

    /** Uploaded files by their returned path; emptied at each start. */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    private WebPages() {
    }

    static void serve(HttpServer server) {
        synchronized (FILES) {
            FILES.clear();
        }
        server.createContext("/tms/wap/", WebPages::page);
        server.createContext("/", WebPages::file);
    }

    static void keep(String path, byte[] content) {
        synchronized (FILES) {
            FILES.put(path, content);
        }
    }

    private static void page(HttpExchange ex) throws IOException {
        String name = text(ex.getRequestURI().getPath().substring("/tms/wap/".length()));
        String query = ex.getRequestURI().getQuery();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                + name + "</h3><p>" + (query == null ? "" : text(query)) + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static void file(HttpExchange ex) throws IOException {
        String path = "/" + URLDecoder.decode(ex.getRequestURI().toString(), "UTF-8").replaceFirst("^/+", "");
        byte[] content;
        synchronized (FILES) {
            content = FILES.get(path);
        }
        if (content == null) {
            send(ex, 404, "text/plain;charset=UTF-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", content);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
