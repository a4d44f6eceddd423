/*
 * Kotlin no-argument function that returns the default ViewModel provider factory of the
 * ActivityOwner's activity, fetched again on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    public final ActivityOwner fragment;

    public FragmentViewModelFactory(ActivityOwner activityOwner) {
        super(0);
        this.fragment = activityOwner;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
