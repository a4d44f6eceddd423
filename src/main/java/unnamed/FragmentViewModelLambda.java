/*
 * Supplies a fragment's ViewModel dependencies from its host activity, so view models obtained
 * through it are shared with that activity. Variant 0 returns the activity's ViewModelStore, and
 * any other value returns its default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final int variant;
    public final GiftMenuHolder fragment;

    public FragmentViewModelLambda(GiftMenuHolder fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // requireActivity throws an IllegalStateException if the fragment is not attached, so
        // invoke must only run while it is attached.
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
