/*
 * Dialog click handler that turns the current selection into a gesture mode on the owner's
 * callback, then finishes the owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzdur;
import com.google.android.gms.internal.ads.zzduv;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeModeClickListener implements DialogInterface.OnClickListener {
    public final ActivityRef owner;
    public final AtomicInteger selection;
    public final int ignoredValue;
    public final int shakeValue;
    public final int flickValue;

    public ShakeModeClickListener(ActivityRef owner, AtomicInteger selection, int ignoredValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.selection = selection;
        this.ignoredValue = ignoredValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityRef owner = this.owner;
        zzduv callback = owner.callback;
        // When the selection equals ignoredValue the callback is not called, but the owner still
        // finishes.
        if (this.selection.get() != this.ignoredValue) {
            // Shake is checked before flick, so SHAKE wins if both values are equal; any other
            // selection sends NONE.
            if (selection.get() == shakeValue) {
                callback.zzm(zzdur.SHAKE);
            } else if (selection.get() == flickValue) {
                callback.zzm(zzdur.FLICK);
            } else {
                callback.zzm(zzdur.NONE);
            }
        }

        owner.finish();
    }
}
