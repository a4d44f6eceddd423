/*
 * Supplies CreationExtras for view model creation from a lazily produced owner, using the owner's
 * default extras when it has them and empty extras otherwise.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasProvider2 extends Lambda implements Function0 {
    public final Lazy ownerProducer;

    public ViewModelExtrasProvider2(Lazy lazy) {
        super(0);
        this.ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // getValue resolves the Lazy on first use, so the owner is produced only when extras are
        // first needed.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // An owner without default factory support gets CreationExtras.Empty rather than null.
        return CreationExtras.Empty.INSTANCE;
    }
}
