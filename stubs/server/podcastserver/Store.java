// Part of the REST server stand-in: the in-memory state, seeded from seed.json, and the sessions.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * seed.json holds one array per table ("users", "podcasts", "episodes", ...); "${server}" in it
 * stands for this server's root URL. Areas read and change the tables through {@link #table}.
 */
public final class Store {
    /** Seconds an access token lives. */
    public static final int TOKEN_SECONDS = 3600;

    private final String root;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();

    Store(String root) {
        this.root = root;
        reset();
    }

    /** Back to the seed: every change and session is dropped. */
    public synchronized void reset() {
        String text;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        data = JsonParser.parseString(text.replace("${server}", root)).getAsJsonObject();
        byAccess.clear();
        byRefresh.clear();
    }

    /** The rows of one table (created empty when the seed has none); changes stay until reset. */
    public synchronized List<JsonObject> table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table);
        data.getAsJsonArray(table).add(row);
    }

    public synchronized void delete(String table, JsonObject row) {
        table(table);
        data.getAsJsonArray(table).remove(row);
    }

    /** The first row whose field equals value (as text, ignoring case); null for none. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            String v = Json.str(row, field);
            if (v != null && value != null && v.equalsIgnoreCase(String.valueOf(value))) return row;
        }
        return null;
    }

    /** One more than the largest "id" of the table. */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) max = Math.max(max, Json.integer(row, "id"));
        return max + 1;
    }

    public synchronized String randomTag(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- sessions

    public static final class Session {
        public final int userId;
        public final String accessToken;
        public final String refreshToken;
        long expiresAt;

        Session(int userId, String accessToken, String refreshToken, long expiresAt) {
            this.userId = userId;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    /** A new access and refresh token for the user. */
    public synchronized Session login(JsonObject user) {
        Session s = new Session(Json.integer(user, "id"), randomTag(20), randomTag(20),
                System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** A new access token for a live refresh token (the refresh token is kept); null for an unknown one. */
    public synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) return null;
        byAccess.remove(old.accessToken);
        Session s = new Session(old.userId, randomTag(20), old.refreshToken,
                System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** Ends the session of this access token (both its tokens). */
    public synchronized void logout(String accessToken) {
        Session s = accessToken == null ? null : byAccess.remove(accessToken);
        if (s != null) byRefresh.remove(s.refreshToken);
    }

    /** Ends every session of the user. */
    public synchronized void logoutAll(int userId) {
        byAccess.values().removeIf(s -> s.userId == userId);
        byRefresh.values().removeIf(s -> s.userId == userId);
    }

    /** Makes every access token expired (refresh tokens stay good). */
    public synchronized void expireAccessTokens() {
        for (Session s : byAccess.values()) s.expiresAt = 0;
    }

    public synchronized JsonObject userForToken(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return find("users", "id", s.userId);
    }
}
