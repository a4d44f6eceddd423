/*
 * Supplies, each time it is invoked, the default ViewModel factory of the activity that hosts the
 * stored fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final LikeValueListFragment fragment;

    public ActivityViewModelFactoryProvider(LikeValueListFragment likeValueListFragment) {
        super(0);
        this.fragment = likeValueListFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so invoke this only while it is.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
