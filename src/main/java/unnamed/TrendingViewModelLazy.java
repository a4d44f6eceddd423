/*
 * Lazily supplies the view model factory for TrendingFragment. It asks the store owner produced by
 * the lazy for its default factory and falls back to the fragment's own default factory.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrinix.app.podcast.ui.home.TrendingFragment;

public final class TrendingViewModelLazy extends Lambda implements Function0 {
    public final TrendingFragment fragment;
    public final Lazy storeProducer;

    public TrendingViewModelLazy(TrendingFragment trendingFragment, Lazy producer) {
        super(0);
        this.fragment = trendingFragment;
        this.storeProducer = producer;
    }

    @Override
    public final Object invoke() {
        // Reading storeProducer's value creates the owner on first access, so invoke must run only
        // once the owner can be obtained.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeProducer.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // An owner without a default factory, or one that returns null, falls through to the
        // fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        return defaultViewModelProviderFactory == null ? this.fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
