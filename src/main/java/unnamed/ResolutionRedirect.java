/*
 * Dialog click listener that launches a resolution Intent with request code 2 and then dismisses
 * the dialog. The factories tie kind 0 to a GoogleApiActivity and kind 1 to a ResolutionHost, so
 * the cast in redirect matches the stored target. If no activity can handle the intent, the
 * failure is logged instead of propagated, with an extra hint on builds whose fingerprint contains
 * "generic".
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionRedirect implements DialogInterface.OnClickListener {
    public final int kind;
    public final Intent intent;
    public final Object target;

    public ResolutionRedirect(Intent intent, Object target, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.target = target;
    }

    public static ResolutionRedirect forActivity(GoogleApiActivity activity, Intent intent) {
        return new ResolutionRedirect(intent, activity, 0);
    }

    public static ResolutionRedirect forFragment(ResolutionHost host, Intent intent) {
        return new ResolutionRedirect(intent, host, 1);
    }

    public final void redirect() {
        switch (this.kind) {
            case 0:
                // A null intent turns the click into a plain dismissal.
                if (this.intent != null) {
                    ((GoogleApiActivity) this.target).startActivityForResult(this.intent, 2);
                }
                return;
            default:
                if (this.intent != null) {
                    ((ResolutionHost) this.target).startActivityForResult(this.intent, 2);
                }
                return;
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            redirect();
        } catch (ActivityNotFoundException e) {
            if (Build.FINGERPRINT.contains("generic")) {
                Log.e("DialogRedirect", "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store.", e);
            } else {
                Log.e("DialogRedirect", "Failed to start resolution intent.", e);
            }
        } finally {
            // Runs even when the launch throws, so the dialog closes; exceptions other than
            // ActivityNotFoundException still propagate afterwards.
            dialogInterface.dismiss();
        }
    }
}
