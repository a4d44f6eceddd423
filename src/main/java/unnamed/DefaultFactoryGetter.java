/*
 * Kotlin no-argument function that, when invoked, returns the default ViewModel provider factory
 * of the activity hosting the captured fragment. requireActivity throws if the fragment is not
 * attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final FanClubCommentsFragment fragment;

    public DefaultFactoryGetter(FanClubCommentsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
