package unnamed;

public final class ActivityViewModelFactory extends LambdaBase implements zr1 {
    public final LiveGiftsDialogFragment fragment;
    public ActivityViewModelFactory(LiveGiftsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
