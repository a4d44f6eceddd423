/*
 * Zero-argument function that supplies the default ViewModel factory of the activity hosting the
 * given dialog fragment, looking it up again on every invocation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactoryGetter2 extends Lambda implements Invokable {

    public final SocialMediaLinksDialogFragment fragment;

    public ActivityViewModelFactoryGetter2(SocialMediaLinksDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
