/*
 * Kotlin lambda over a fragment's host activity. Kind 0 returns the activity's ViewModelStore and
 * any other kind its default creation extras, so lookups through it are scoped to the activity,
 * not the fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelProvider3 extends Lambda implements Function0 {
    public final int kind;
    public final OwnerFragment fragment;

    public FragmentViewModelProvider3(OwnerFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this must run only
                // while it is attached.
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
