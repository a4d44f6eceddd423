/*
 * Lazily yields the host activity's default ViewModel provider factory for a FeedbackFragment.
 * requireActivity throws if the fragment is not attached when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elrinix.app.podcast.ui.feedback.FeedbackFragment;

public final class FeedbackViewModelFactory extends Lambda implements Function0 {
    public final FeedbackFragment fragment;

    public FeedbackViewModelFactory(FeedbackFragment feedbackFragment) {
        super(0);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
