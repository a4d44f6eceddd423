// Part of the REST server stand-in: one HTTP request, its parameters and its caller.
package podcastserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class Req {
    public final String method;
    public final Headers headers;
    public final Store store;
    public final byte[] body;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> query;
    /** Fields of an application/x-www-form-urlencoded body. */
    public final Map<String, String> form;

    Req(HttpExchange exchange, Store store, List<String> names, Matcher m) throws IOException {
        this.method = exchange.getRequestMethod();
        this.headers = exchange.getRequestHeaders();
        this.store = store;
        this.body = exchange.getRequestBody().readAllBytes();
        for (int i = 0; i < names.size(); i++) {
            pathParams.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
        }
        query = decode(exchange.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? decode(new String(body, StandardCharsets.UTF_8)) : Map.of();
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A path, form or query parameter, in that order; null when absent. */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v == null) v = form.get(name);
        if (v == null) v = query.get(name);
        return v;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The caller's user, from the access_token query parameter the app adds; null for none or an ended one. */
    public JsonObject user() {
        return store.userForToken(query.get("access_token"));
    }

    /** The caller's user; a 401 (the app then refreshes its token) when there is none. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw Reply.fail(401, "Unauthorized: invalid or expired access token.");
        return user;
    }

    /** The login paths carry "authorization: Basic base64url(key:secret)" made from the client key and secret. */
    public void requireClient() {
        String header = headers.getFirst("Authorization");
        String expected = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        String given = null;
        if (header != null && header.startsWith("Basic ")) {
            try {
                given = new String(Base64.getUrlDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                given = null;
            }
        }
        if (!expected.equals(given)) throw Reply.fail(400, "invalid_client: unknown client key or secret.");
    }
}
