/*
 * Like the activity variant, but resolves through requireActivity(), so the values belong to the
 * host activity. Index 0 yields its ViewModelStore and any other index its default creation
 * extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelProducer extends sf2 implements Function0 {
    public final int index;
    public final NoiseTabFragment fragment;

    public FragmentViewModelProducer(NoiseTabFragment fragment, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        NoiseTabFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // when the supplier is invoked.
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
