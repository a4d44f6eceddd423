/*
 * Supplies creation extras for a view model whose owner is obtained lazily. Each call forces the
 * lazy owner. If that owner offers a default factory, its default creation extras are returned;
 * otherwise the empty extras instance is returned.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy fragment;

    public CreationExtrasProvider(Lazy lazy) {
        // Arity 0 matches Function0; the Lambda base records how many parameters invoke takes.
        super(0);
        this.fragment = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // Reading the lazy value here, rather than in the constructor, delays resolving the owner
        // until the extras are first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.fragment.getValue();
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
