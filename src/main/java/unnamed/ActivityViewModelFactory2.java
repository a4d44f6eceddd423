/*
 * Supplies the host activity's default ViewModel provider factory for a MixedNoisesFragment, as a
 * no-argument Kotlin function that fetches it again on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory2 extends Lambda implements Function0 {
    public final MixedNoisesFragment fragment;

    public ActivityViewModelFactory2(MixedNoisesFragment mixedNoisesFragment) {
        super(0);
        this.fragment = mixedNoisesFragment;
    }

    @Override 
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
