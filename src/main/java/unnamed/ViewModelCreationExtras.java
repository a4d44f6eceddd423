/*
 * Supplies the CreationExtras used to create a view model, taking them from the store owner that
 * ownerProducer yields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtras extends Lambda implements Function0 {
    public final LazyValue ownerProducer;

    public ViewModelCreationExtras(LazyValue lazy) {
        // super(0) sets the Lambda's arity to zero, matching Function0's no-argument invoke.
        super(0);
        this.ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.getValue();
        // Owners that also implement HasDefaultViewModelProviderFactory, such as a Fragment or
        // ComponentActivity, supply their own default extras; any other ViewModelStoreOwner falls
        // back to CreationExtras.Empty.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
