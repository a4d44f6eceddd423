/*
 * A Runnable that hands its stored ValueProvider to one of four static helpers, chosen by kind: 0
 * goes to Actual_androidKt, 1 to AndroidComposeView, 2 to AndroidViewHolder, and any other value
 * to ViewKt. Kind is fixed at construction, so an instance calls the same helper every time it
 * runs.
 */
package unnamed;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final ValueProvider action;

    public DeferredActionRunnable(int i, ValueProvider valueProvider) {
        this.kind = i;
        this.action = valueProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Actual_androidKt.a(this.action);
                return;
            case 1:
                AndroidComposeView.b(this.action);
                return;
            case 2:
                AndroidViewHolder.a(this.action);
                return;
            default:
                ViewKt.a(this.action);
                return;
        }
    }
}
