/*
 * Runnable that calls one of two static ComponentActivity methods on a stored activity. A kind of
 * 0 runs k, and any other kind runs h.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityTask implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ComponentActivityTask(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        // Both fields are final, so the branch taken is fixed at construction and is the same on
        // every run.
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch(i) {
            case 0: {
                ComponentActivity.k(componentActivity);
                return;
            }
            default: {
                ComponentActivity.h(componentActivity);
            }
        }
    }
}
