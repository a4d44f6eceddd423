/*
 * Supplies CreationExtras for creating a view model: it resolves the lazy owner and returns its
 * default creation extras when it offers a default factory, otherwise CreationExtras.Empty.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final Lazy fragment;

    public ViewModelExtrasProvider(Lazy fragment) {
        // The 0 passed to Lambda is the arity, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here creates the owner on the first invoke, not at construction.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.fragment.getValue();
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
