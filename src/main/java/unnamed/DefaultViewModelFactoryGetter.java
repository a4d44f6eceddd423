/*
 * Zero-argument function that returns the default ViewModel provider factory of the fragment's
 * host activity on each call; it must run while the fragment is attached, because requireActivity
 * throws otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final LikeValueListFragment owner;

    public DefaultViewModelFactoryGetter(LikeValueListFragment likeValueListFragment) {
        super(0);
        this.owner = likeValueListFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
