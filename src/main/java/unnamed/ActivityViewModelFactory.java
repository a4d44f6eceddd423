/*
 * Lazily supplies the hosting activity's default ViewModel provider factory for a
 * LiveGiftsDialogFragment; invoke goes through requireActivity, so it must run while the fragment
 * is attached to an activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final LiveGiftsDialogFragment fragment;
    public ActivityViewModelFactory(LiveGiftsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
