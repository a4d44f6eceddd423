/*
 * Lazily yields ViewModel plumbing from the fragment's host activity, so the fragment can share
 * view models scoped to that activity. Kinds 0 and 2 return the activity's ViewModelStore, and
 * every other kind returns its default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ActivityScopedFragment fragment;

    public FragmentStoreSupplier(ActivityScopedFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        // requireActivity throws IllegalStateException if invoke runs while the fragment is not
        // attached to an activity.
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
