package unnamed;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.internal.cast.zzp;
import com.google.android.gms.internal.cast.zzpb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class CastButtonFactory {
    public static final Object lock;
    public static final ArrayList buttonRefs;

    static {
        dv2.m("CastButtonFactory", "The log tag cannot be null or empty.");
        new ArrayList();
        buttonRefs = new ArrayList();
        lock = new Object();
    }

    /**
     * Sets the route selector when one is available, then registers the button and reports use of
     * the default media router dialog.
     */
    public static void setUpButton(BaseThemedActivity activity, MediaRouteButton button) {
        dv2.k("Must be called from the main thread.");
        dv2.k("Must be called from the main thread.");
        TaskExecutorHelper h = TaskExecutorHelper.getInstance(activity);
        // Without a helper or selector, the button is still registered; it is just left without a
        // route selector.
        if (h != null) {
            MediaRouteSelector mediaRouteSelector = h.getRouteSelector();
            if (mediaRouteSelector != null) {
                button.setRouteSelector(mediaRouteSelector);
            }
        }
        // The button list is static and shared, so every add goes through the same lock.
        synchronized (lock) {
            // Only weak references are kept, so registered buttons can still be garbage collected.
            buttonRefs.add(new WeakReference(button));
        }
        zzp.zzd(zzpb.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
    }
}
