package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * App-wide image loading defaults.
 */
public final class AppGlobals2 {
    /** Default options of the app's image requests (Glide's own defaults). */
    public static final RequestOptions defaultOptions = new RequestOptions();
}
