/*
 * Context-available callback that passes its activity and the new context to one of two static
 * hooks, chosen by the kind given at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 calls the ComponentActivity hook. Every other kind casts the activity to
        // FragmentActivity, so that activity must be one.
        switch (this.kind) {
            case 0:
                ComponentActivity.m(this.activity, context);
                return;
            default:
                FragmentActivity.n((FragmentActivity) this.activity, context);
        }
    }
}
