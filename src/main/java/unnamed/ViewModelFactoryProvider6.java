package unnamed;

public final class ViewModelFactoryProvider6
        extends LambdaBase
        implements NoArgFunction {
    public final EpisodeBookmarkDialogFragment owner;

    public ViewModelFactoryProvider6(EpisodeBookmarkDialogFragment episodeBookmarkDialogFragment) {
        super(0);
        this.owner = episodeBookmarkDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Takes the factory from the host activity. requireActivity throws if the fragment is not
        // attached.
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
