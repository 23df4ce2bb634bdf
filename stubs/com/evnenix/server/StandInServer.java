package com.evnenix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the bank's server, which can't be had here: a small HTTP server on 127.0.0.1 (a
 * free port) that answers from files in a data folder.
 *
 * - A POST is answered by its "method" header: the file "METHOD-SUGBAKA.json" when the body
 *   carries a SUGBAKA code and that file exists, else "METHOD.json". A method with no file gets
 *   the error shape the app's BaseResponseData reads ({"status":"error","error":{...}}), with no
 *   description, so the app shows its own general error message. A body that names a sub-service
 *   (the GTO requests' "appId" and "appKey") is answered first by "METHOD-APPID-APPKEY.json".
 *   A POST without a method header (the OTP service's calls, which name the operation in the
 *   path) is answered by the path's last part in the same way.
 * - A GET (web pages, images, JSON files the app fetches by URL) is answered with the file named
 *   after the last part of the path, or 404.
 *
 * The data folder is the system property "evnenix.server.data" (default stubs/server-data). The
 * app is pointed at the server by the system property "evnenix.server" (see
 * app.network2.RequestQueue.resolve); start() returns the value to set it to.
 */
public class StandInServer {

    public static final String DATA_PROPERTY = "evnenix.server.data";

    private static final Pattern SUB_SERVICE = Pattern.compile("\"appId\"\\s*:\\s*\"([0-9A-Za-z_]+)\"\\s*,\\s*\"appKey\"\\s*:\\s*\"([0-9A-Za-z_]+)\"");

    private static final Pattern SUGBAKA = Pattern.compile("\"?SUGBAKA\"?\\s*[:=]\\s*\"?([0-9A-Za-z]+)");

    public final File dataFolder;
    public HttpServer server;
    /** The body of the last POST of each method, as the app sent it. */
    public final Map<String, String> lastBodies = new ConcurrentHashMap<>();

    public StandInServer(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public StandInServer() {
        this(new File(System.getProperty(DATA_PROPERTY, "stubs/server-data")));
    }

    /**
     * Starts on a free port of 127.0.0.1 and returns the server's address, e.g.
     * http://127.0.0.1:40123.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String method = exchange.getRequestHeaders().getFirst("method");
                if (method == null) {
                    String path = exchange.getRequestURI().getPath();
                    method = path.substring(path.lastIndexOf('/') + 1);
                }
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                lastBodies.put(method, body);
                File file = fileForMethod(method, body);
                if (file != null) {
                    send(exchange, 200, "application/json", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 200, "application/json",
                            "{\"status\":\"error\",\"error\":{\"errorCode\":\"1001\",\"desc\":\"\"}}".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                File file = name.isEmpty() ? null : new File(dataFolder, name);
                if (file != null && file.isFile()) {
                    send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private File fileForMethod(String method, String body) {
        if (method == null || method.isEmpty() || method.contains("/") || method.contains("..")) {
            return null;
        }
        Matcher sugbaka = SUGBAKA.matcher(decode(body));
        if (sugbaka.find()) {
            File file = new File(dataFolder, method + "-" + sugbaka.group(1) + ".json");
            if (file.isFile()) {
                return file;
            }
        }
        Matcher subService = SUB_SERVICE.matcher(body);
        if (subService.find()) {
            File file = new File(dataFolder, method + "-" + subService.group(1) + "-" + subService.group(2) + ".json");
            if (file.isFile()) {
                return file;
            }
        }
        File file = new File(dataFolder, method + ".json");
        return file.isFile() ? file : null;
    }

    private static String decode(String body) {
        try {
            return URLDecoder.decode(body, "UTF-8");
        } catch (Exception e) {
            return body;
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }
}
