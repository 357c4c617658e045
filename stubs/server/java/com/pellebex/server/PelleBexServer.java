/*
 * Stand-in for the app's own HTTP server: the forum / book-community back end that the app reaches
 * through qmlibrary HttpConfig.BASE_URL, BASE_URL1, BASE_IMAGE_URL, BASE_DOWNLOAD_URL and
 * SHARE_BASE_URL (the endpoints of model.net.ApiConstant, the AuthApi interfaces, ApiService,
 * DataProvider and app.Common, utils.Constans and the reader module). That server cannot be had, so
 * this one answers the same endpoints on a loopback port, in memory, with the JSON envelope the
 * app parses (status 20000 = success, message, data, page). Routes live in Routes, data in Store;
 * seed records come from pellebex-server-seed.json. Written from the app's callers only.
 */
package com.pellebex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PelleBexServer {

    /**
     * The setting that points the app at a server: qmlibrary HttpConfig reads each base URL from
     * the system property "pellebex." + its field name.
     */
    static final String[] BASE_PROPERTIES = {"pellebex.BASE_URL", "pellebex.BASE_URL1", "pellebex.BASE_IMAGE_URL",
            "pellebex.BASE_DOWNLOAD_URL"};
    static final String SHARE_PROPERTY = "pellebex.SHARE_BASE_URL";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final String baseUrl;

    private PelleBexServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        store.loadSeed();
        routes = new Routes(store);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "pellebex-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given loopback port (0 = any free port). */
    public static PelleBexServer start(int port) throws IOException {
        PelleBexServer s = new PelleBexServer(port);
        log("listening on " + s.baseUrl);
        return s;
    }

    /**
     * Starts on a free port and points the app's settings (HttpConfig's system properties) at it;
     * call before HttpConfig is first loaded.
     */
    public static PelleBexServer startForApp() throws IOException {
        PelleBexServer s = start(0);
        for (String p : s.appProperties().split(" ")) {
            String[] kv = p.substring(2).split("=", 2);
            System.setProperty(kv[0], kv[1]);
        }
        return s;
    }

    /** The -D options that point the app at this server. */
    public String appProperties() {
        StringBuilder sb = new StringBuilder();
        for (String p : BASE_PROPERTIES) sb.append("-D").append(p).append('=').append(baseUrl).append(' ');
        return sb.append("-D").append(SHARE_PROPERTY).append('=').append(baseUrl).append("/share.php").toString();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) port = Integer.parseInt(args[i + 1]);
        }
        PelleBexServer s = start(port);
        System.out.println("PelleBex server stand-in at " + s.baseUrl());
        System.out.println("point the app at it with " + s.appProperties());
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[pellebex-server] " + s);
    }

    // ---------------------------------------------------------------------------------------
    // request plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = parse(ex);
            Object out;
            synchronized (store) {
                req.user = store.userBySession(req.sessionId());
                out = routes.dispatch(req);
            }
            send(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Routes.fail(50001, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Object out) throws IOException {
        Raw raw;
        if (out instanceof Raw) {
            raw = (Raw) out;
        } else {
            raw = new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        // a HEAD answer has no body; the JDK server leaves its length out, so it is given here (OkDownload reads it)
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body.length));
        ex.sendResponseHeaders(raw.code, head || raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0 && !head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        path = decode(path.replace("+", "%2B").replaceAll("/{2,}", "/"), StandardCharsets.UTF_8);
        r.path = path;
        r.headers = ex.getRequestHeaders().entrySet().stream().collect(LinkedHashMap::new,
                (m, e) -> m.put(e.getKey().toLowerCase(), e.getValue().isEmpty() ? "" : e.getValue().get(0)), Map::putAll);
        parseForm(ex.getRequestURI().getRawQuery(), r.query, StandardCharsets.UTF_8);
        r.params.putAll(copy(r.query));
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), r.params, charsetOf(type));
        }
        return r;
    }

    private static Map<String, List<String>> copy(Map<String, List<String>> m) {
        Map<String, List<String>> c = new LinkedHashMap<>();
        m.forEach((k, v) -> c.put(k, new ArrayList<>(v)));
        return c;
    }

    private static Charset charsetOf(String contentType) {
        int i = contentType.toLowerCase().indexOf("charset=");
        if (i < 0) return StandardCharsets.UTF_8;
        try {
            return Charset.forName(contentType.substring(i + 8).split(";")[0].trim());
        } catch (Exception e) {
            return StandardCharsets.UTF_8;
        }
    }

    static void parseForm(String raw, Map<String, List<String>> into, Charset cs) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.computeIfAbsent(decode(k, cs), x -> new ArrayList<>()).add(decode(v, cs));
        }
    }

    /** Percent-decoding over bytes: raw bytes (ISO-8859-1 chars) and %XX escapes both count. */
    static String decode(String s, Charset cs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '+') {
                out.write(' ');
            } else if (ch == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (ch < 256) {
                out.write(ch);
            } else {
                byte[] b = String.valueOf(ch).getBytes(cs);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), cs);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** One parsed request: query and body parameters merged (body after query), uploads apart. */
    static final class Req {
        String method;
        String path;
        Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        Map<String, Object> user;

        /** The first value of a parameter (query or body), "" when absent. */
        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        /** The last value: a field the client adds after the caller's own (e.g. sessionid). */
        String last(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? "" : v.get(v.size() - 1);
        }

        boolean has(String k) {
            return !p(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? new ArrayList<>() : v;
        }

        /** The session id: the "sessionid" field (last one sent wins), else the cookie. */
        String sessionId() {
            String s = last("sessionid");
            if (!s.isEmpty()) return s;
            String cookie = headers.getOrDefault("cookie", "");
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid")) return kv[1];
            }
            return "";
        }

        String uid() {
            return user == null ? "" : (String) user.get("uid");
        }
    }

    static final class Upload {
        String field;
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** A non-JSON answer (file bytes, page text). */
    static final class Raw {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        Raw header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** multipart/form-data: text parts become parameters, file parts uploads. */
    static final class Multipart {
        static void parse(byte[] body, String contentType, Req r) {
            String boundary = null;
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(end, headerEnd + 4));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) {
                        Upload u = new Upload();
                        u.field = name;
                        u.filename = filename;
                        u.bytes = content;
                        u.contentType = "application/octet-stream";
                        for (String line : head.split("\r\n")) {
                            if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                        }
                        r.files.put(name, u);
                    } else {
                        r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
