package unnamed;

public final class ActivityViewModelFactoryProvider extends LambdaBase implements Function0 {
    public final LikeValueListFragment fragment;

    public ActivityViewModelFactoryProvider(LikeValueListFragment likeValueListFragment) {
        super(0);
        this.fragment = likeValueListFragment;
    }

    /**
     * Uses the host activity's factory; requireActivity throws if the fragment is not attached.
     */
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
