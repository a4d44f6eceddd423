package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.json.VerifyEmail;

import kotlin.jvm.functions.Function1;

/**
 * ContextLoader's check (kind 5): maps the trigger item to whether the signed-in user's email is
 * verified, asking the server (me/isVerifiedEmail). Blocks on the call: run it off the main thread.
 */
public final class BooleanMapper implements Function1 {
    public final int kind;
    public final ContextLoader loader;
    public final Context context;

    public BooleanMapper(int kind, ContextLoader loader, Context context) {
        this.kind = kind;
        this.loader = loader;
        this.context = context;
    }

    @Override
    public Object invoke(Object item) {
        loader.client.getValue();
        try {
            VerifyEmail result = ApiClient.getService().reqIsVerifiedEmail().execute().body();
            // An answer without the flag counts as not verified.
            return result != null && Boolean.TRUE.equals(result.getEmailVerified());
        } catch (java.io.IOException e) {
            // The failure reaches the loader's error handler.
            throw new RuntimeException(e);
        }
    }
}
