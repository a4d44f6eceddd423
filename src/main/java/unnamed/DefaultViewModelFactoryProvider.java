/*
 * Zero-argument Kotlin function that, when invoked, returns the default ViewModel factory of the
 * activity hosting the given fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ForYouFragment fragment;

    public DefaultViewModelFactoryProvider(ForYouFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked while it is.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
