package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import podcastserver.PodcastServer;
import unnamed.TokenStorage;

/** The server stand-in as the account screens' tests use it: a fresh install logged in, and a table read back. */
public final class StandIn {
    private StandIn() {}

    /** A fresh install on which the user logged in (users/login with the client's key and secret). */
    public static TokenInfo freshLogin(Context app, String email, String password) throws Exception {
        FreshInstall.reset(app);
        HttpURLConnection http = open("users/login", "POST");
        String client = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        http.setRequestProperty("Authorization", "Basic " + Base64.getUrlEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)));
        http.setDoOutput(true);
        try (OutputStream body = http.getOutputStream()) {
            body.write(("email=" + email + "&password=" + password + "&scope=mobile_app").getBytes(StandardCharsets.UTF_8));
        }
        TokenInfo token = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), TokenInfo.class);
        assertNotNull(token.getAccess_token());
        TokenStorage.saveToken(token, app, false);
        return token;
    }

    /** The stand-in back to its seed (standin/reset): for tests that spend what the seed gives. */
    public static void reset() throws Exception {
        HttpURLConnection http = open("standin/reset", "POST");
        if (http.getResponseCode() != 200) throw new IllegalStateException("stand-in not reset");
    }

    /** The rows of one table of the stand-in (standin/table). */
    public static JsonArray table(String name) throws Exception {
        HttpURLConnection http = open("standin/table/" + name, "GET");
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The last row of the table whose field has this value; null for none. */
    public static JsonObject lastRow(String table, String field, String value) throws Exception {
        JsonObject found = null;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found = row.getAsJsonObject();
        }
        return found;
    }

    private static HttpURLConnection open(String path, String method) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + path).openConnection();
        http.setRequestMethod(method);
        return http;
    }
}
