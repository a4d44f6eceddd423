package unnamed;

import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Sends a profile text to the server on the calling thread; kind 0 is the bio. The input value is
 * ignored. A network failure gives a CommonBean carrying the error instead of throwing.
 */
public final class TextRequestFunction implements Function1 {
    public final String text;
    public final int kind;

    public TextRequestFunction(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        try {
            return ApiClient.getService().editBio(text).execute().body();
        } catch (IOException e) {
            Logger.error("error: %s", e);
            return new CommonBean("Network error.");
        }
    }
}
