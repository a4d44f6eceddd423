/*
 * Returns, on each call, the default ViewModelProvider factory of the activity hosting a
 * FanClubPostsFragment. requireActivity throws if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final /* synthetic */ FanClubPostsFragment fragment;

    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public FragmentFactoryProvider(FanClubPostsFragment fanClubPostsFragment) {
        super(0);
        this.fragment = fanClubPostsFragment;
    }
}
