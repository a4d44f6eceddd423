/*
 * Supplies the ViewModelProvider.Factory used for a fragment's view models each time it is
 * invoked. It obtains the store owner from the lazy value and prefers that owner's default
 * factory. Otherwise it falls back to the fragment's own default factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FragmentViewModelFactoryLambda extends Lambda implements Invokable {
    public final LiveFragment $this_viewModels;
    public final LazyValue $ownerProducer;

    public FragmentViewModelFactoryLambda(LiveFragment fragment, LazyValue lazy) {
        // An arity of 0 marks this as a function that takes no arguments.
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        LazyValue lazy = this.$ownerProducer;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // If the owner does not implement HasDefaultViewModelProviderFactory, or its factory is
        // null, the fragment's factory becomes the result.
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
