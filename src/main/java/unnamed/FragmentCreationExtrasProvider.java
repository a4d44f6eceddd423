/*
 * Supplies the CreationExtras for a view model owner that is resolved lazily. On each invoke it
 * reads the owner from lazyOwner and returns that owner's default creation extras. If the owner
 * does not implement HasDefaultViewModelProviderFactory, it returns CreationExtras.Empty.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final LazyValue lazyOwner;

    public FragmentCreationExtrasProvider(LazyValue lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        LazyValue lazy = this.lazyOwner;
        // Reading lazyOwner here rather than in the constructor means the owner is resolved only
        // when extras are asked for.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
