/*
 * A zero-argument Kotlin lambda that supplies the default ViewModel factory of the activity
 * hosting the given IntroOutroListFragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elrinix.app.podcast.ui.introoutros.IntroOutroListFragment;

public final class IntroOutroViewModelFactoryProvider extends Lambda implements Function0 {
    public final IntroOutroListFragment fragment;

    public IntroOutroViewModelFactoryProvider(IntroOutroListFragment introOutroListFragment) {
        super(0);
        this.fragment = introOutroListFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
