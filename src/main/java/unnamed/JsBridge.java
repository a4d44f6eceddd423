package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Exposed to the description page as "bridge": the page asks it for the text to show.
 */
public final class JsBridge {
    public final Context context;
    public final String desc;

    public JsBridge(Context context, String desc) {
        this.context = context;
        this.desc = desc;
    }

    // The page always receives a string: an empty one when there is no description.
    @JavascriptInterface
    public String getDesc() {
        Logger4.info("get desc = %s", desc);
        return desc == null ? "" : desc;
    }
}
