// Part of the REST server stand-in: one HTTP answer.
package podcastserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app reads a failed call as a 200 answer whose JSON carries "error" (CommonBean.getError());
 * a missing or ended access token is a 401, which the app answers with oauth/refresh.
 */
public final class Reply {
    static final Gson GSON = new Gson();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A refused request in the app's form: 200 with {"error": message}. */
    public static Reply error(String message) {
        return json(200, Json.obj("error", message));
    }

    public static Reply status(int status, String message) {
        return json(status, Json.obj("error", message));
    }

    /** Ends a handler with this status, e.g. {@code throw Reply.fail(401, "...")}. */
    public static Failure fail(int status, String message) {
        return new Failure(status(status, message));
    }

    static Reply of(Object value) {
        return value instanceof Reply ? (Reply) value : json(200, value);
    }

    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
