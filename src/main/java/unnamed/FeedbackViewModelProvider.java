/*
 * Supplier of a FeedbackActivity's view model pieces: kind 0 returns the activity's
 * ViewModelStore, and any other kind returns its default CreationExtras. The value is read from
 * the activity on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.feedback.FeedbackActivity;

public final class FeedbackViewModelProvider implements Function0 {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackViewModelProvider(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
