package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * The first step of the Firebase sign-in: asks the server for a custom token (me/firebaseAuth).
 * Its answer (token or error) goes on to PlaybackSyncTask kind 1; a failed request gives null.
 */
public final class AuthTaskFactory implements Function1 {
    public final int kind;

    public AuthTaskFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object seed) {
        try {
            HashMap<String, String> body = ApiClient.getInstance().firebaseAuth().execute().body();
            Logger.debug("firebase auth token: " + (body != null && body.get("token") != null));
            return body;
        } catch (Exception e) {
            Logger.error("firebase auth token request failed: " + e);
            return null;
        }
    }
}
