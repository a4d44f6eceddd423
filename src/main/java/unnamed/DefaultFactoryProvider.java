/*
 * Zero-argument Kotlin function that returns the default ViewModelProvider factory of the activity
 * hosting the stored fragment; requireActivity throws IllegalStateException if the fragment is not
 * attached when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final PodPointsListFragment fragment;

    public DefaultFactoryProvider(PodPointsListFragment podPointsListFragment) {
        super(0);
        this.fragment = podPointsListFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
