package unnamed;

import com.elrinix.app.podcast.ui.introoutros.IntroOutroListFragment;

public final class IntroOutroViewModelFactoryProvider extends LambdaBase implements Function0 {
    public final IntroOutroListFragment fragment;

    public IntroOutroViewModelFactoryProvider(IntroOutroListFragment introOutroListFragment) {
        super(0);
        this.fragment = introOutroListFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
