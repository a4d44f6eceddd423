/*
 * Forwards the dismissed dialog and the stored Function0 to one of two MediaRouteButtonKt helpers.
 * Variant 0 calls g, and every other variant calls f.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.media3.cast.MediaRouteButtonKt;

public final class MediaRouteDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Function0 onDismissAction;

    public MediaRouteDismissListener(int i, Function0 function0) {
        this.variant = i;
        this.onDismissAction = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int variant = this.variant;
        Function0 function0 = this.onDismissAction;
        // Only 0 is tested explicitly, so any nonzero variant, including negative values, goes to
        // f.
        switch (variant) {
            case 0:
                MediaRouteButtonKt.g(function0, dialogInterface);
                return;
            default:
                MediaRouteButtonKt.f(function0, dialogInterface);
                return;
        }
    }
}
