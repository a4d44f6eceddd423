package unnamed;

public final class DefaultFactoryGetter extends LambdaBase implements NoArgFunction {
    public final FanClubCommentsFragment fragment;

    public DefaultFactoryGetter(FanClubCommentsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
