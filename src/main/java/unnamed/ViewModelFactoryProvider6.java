/*
 * When invoked, supplies the default ViewModelProvider factory of the activity hosting the
 * fragment; requireActivity throws IllegalStateException if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider6
        extends Lambda
        implements Function0 {
    public final EpisodeBookmarkDialogFragment owner;

    public ViewModelFactoryProvider6(EpisodeBookmarkDialogFragment episodeBookmarkDialogFragment) {
        super(0);
        this.owner = episodeBookmarkDialogFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
