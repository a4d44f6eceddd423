/*
 * Lazy supplier bound to a fragment's host activity: kind 0 returns the activity's ViewModelStore,
 * and any other kind returns its default creation extras. requireActivity throws if the fragment
 * is not attached when this is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final HostFragment fragment;

    public FragmentViewModelSupplier(HostFragment hostFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
