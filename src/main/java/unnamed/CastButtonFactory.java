package unnamed;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class CastButtonFactory {
    public static final Object lock;
    public static final ArrayList buttonRefs;

    static {
        Preconditions.checkNotEmpty("CastButtonFactory", "The log tag cannot be null or empty.");
        new ArrayList();
        buttonRefs = new ArrayList();
        lock = new Object();
    }

    /**
     * Sets the route selector when one is available, then registers the button.
     */
    public static void setUpMediaRouteButton(Context activity, MediaRouteButton button) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        Preconditions.checkMainThread("Must be called from the main thread.");
        // The shared cast context exists only once cast has been set up for the app.
        CastContext h = CastContext.getSharedInstance();
        // Without a helper or selector, the button is still registered; it is just left without a
        // route selector.
        if (h != null) {
            MediaRouteSelector mediaRouteSelector = h.getMergedSelector();
            if (mediaRouteSelector != null) {
                button.setRouteSelector(mediaRouteSelector);
            }
        }
        // The button list is static and shared, so every add goes through the same lock.
        synchronized (lock) {
            // Only weak references are kept, so registered buttons can still be garbage collected.
            buttonRefs.add(new WeakReference(button));
        }
    }
}
