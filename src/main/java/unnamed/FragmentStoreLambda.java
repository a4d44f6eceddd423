/*
 * Supplies an activity-scoped value for a fragment's view model lookup, picked by kind: 0 gives
 * the host activity's ViewModelStore, and any other kind gives its default CreationExtras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final ForYouFragment fragment;

    public FragmentStoreLambda(ForYouFragment forYouFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = forYouFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run while it is attached.
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
