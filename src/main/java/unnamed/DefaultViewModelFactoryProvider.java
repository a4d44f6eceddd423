package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements NullaryFunction {
    public final ForYouFragment activity;

    public DefaultViewModelFactoryProvider(ForYouFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so call invoke only while
        // attached.
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}
