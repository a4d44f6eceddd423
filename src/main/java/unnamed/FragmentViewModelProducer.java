package unnamed;

public final class FragmentViewModelProducer extends sf2 implements zr1 {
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
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
