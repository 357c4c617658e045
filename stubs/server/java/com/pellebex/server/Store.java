/*
 * In-memory data of the server stand-in (see PelleBexServer): tables of records (JSON-like maps
 * whose keys are the field names the app reads), sessions, verification codes and stored files.
 * Starts from the seed records in pellebex-server-seed.json.
 */
package com.pellebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    static final String SEED = "pellebex-server-seed.json";

    final String baseUrl;
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Integer> lastId = new HashMap<>();
    /** session id -> uid */
    final Map<String, String> sessions = new HashMap<>();
    /** phone number -> last verification code sent to it */
    final Map<String, String> codes = new HashMap<>();
    /** stored files: path below the host root (e.g. "attachment/Mon_2401/3.txt") -> file */
    final Map<String, StoredFile> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------------------------------
    // seed

    void loadSeed() {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) {
            PelleBexServer.log("no " + SEED + " on the class path; starting empty");
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getKey().equals("files")) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        String path = f.getKey();
                        String text = f.getValue().getAsString();
                        byte[] bytes = text.startsWith("base64:") ? Base64.getDecoder().decode(text.substring(7))
                                : text.getBytes(StandardCharsets.UTF_8);
                        putFile(path, path.substring(path.lastIndexOf('/') + 1), guessType(path), bytes);
                    }
                    continue;
                }
                List<Map<String, Object>> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> rec = (Map<String, Object>) plain(row);
                    rows.add(rec);
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("bad seed file " + SEED, ex);
        }
        for (Map<String, Object> u : table("users")) {
            if (u.get("password") != null) u.put("password", hash((String) u.get("password")));
        }
    }

    /** JSON to maps, lists and strings (numbers and booleans kept as their text). */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        return e.getAsString();
    }

    // ---------------------------------------------------------------------------------------
    // tables

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record, giving it the next number under idKey when it has none. */
    Map<String, Object> insert(String table, String idKey, Map<String, Object> rec) {
        if (idKey != null && rec.get(idKey) == null) rec.put(idKey, String.valueOf(nextId(table, idKey)));
        table(table).add(rec);
        return rec;
    }

    int nextId(String table, String idKey) {
        String key = table + "." + idKey;
        int max = lastId.getOrDefault(key, 0);
        for (Map<String, Object> r : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(String.valueOf(r.get(idKey))));
            } catch (NumberFormatException ignored) {
            }
        }
        lastId.put(key, max + 1);
        return max + 1;
    }

    Map<String, Object> find(String table, String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> r : table(table)) {
            if (value.equals(String.valueOf(r.get(key)))) return r;
        }
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    int remove(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> t = table(table);
        int before = t.size();
        t.removeIf(p);
        return before - t.size();
    }

    /** Records of a link table (uid -> target) such as likes, follows, favourites. */
    boolean linked(String table, String uid, String key, String value) {
        return !where(table, r -> uid.equals(r.get("uid")) && value.equals(r.get(key))).isEmpty();
    }

    // ---------------------------------------------------------------------------------------
    // users, sessions, codes

    Map<String, Object> user(String uid) {
        return find("users", "uid", uid);
    }

    Map<String, Object> userBySession(String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) return null;
        String uid = sessions.get(sessionId);
        return uid == null ? null : user(uid);
    }

    String newSession(String uid) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), uid);
        return sb.toString();
    }

    String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        return code;
    }

    /** Checks a code sent to the number; a used code is spent. */
    boolean useCode(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(mobile);
        return true;
    }

    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest(("pellebex:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // files

    void putFile(String path, String name, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(name, contentType, bytes));
    }

    /** Absolute URL of a stored path. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return baseUrl + "/" + path;
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
