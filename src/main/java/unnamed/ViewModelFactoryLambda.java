/*
 * No-argument Kotlin function that returns the default ViewModel provider factory of the owner
 * fragment's activity, for building view models scoped to that activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final OwnerFragment $this_activityViewModels;

    public ViewModelFactoryLambda(OwnerFragment ownerFragment) {
        super(0);
        this.$this_activityViewModels = ownerFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
