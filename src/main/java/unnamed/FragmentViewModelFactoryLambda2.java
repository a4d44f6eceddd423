/*
 * When invoked, returns the default view model factory of the activity hosting the fragment;
 * requireActivity throws if the fragment is not attached at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryLambda2 extends Lambda implements Function0 {
    public final PodPointsListFragment fragment;

    public FragmentViewModelFactoryLambda2(PodPointsListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
