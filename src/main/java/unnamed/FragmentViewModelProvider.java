/*
 * Supplies, by kind, either the host activity's ViewModelStore (kinds 0 and 2) or its default
 * creation extras (kind 1 and any other). View models for the dialog are therefore scoped to its
 * activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final int kind;

    public final FanClubSubCommentsDialog fragment;

    public FragmentViewModelProvider(FanClubSubCommentsDialog fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws when the dialog is not attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getViewModelStore();
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
