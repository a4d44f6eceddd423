/*
 * Supplier lambda that returns the default ViewModel provider factory of the activity hosting the
 * dialog. requireActivity throws if the dialog is not attached when this is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter3 extends Lambda implements Function0 {
    public final CreateContentMenuDialog viewModelOwner;

    public DefaultViewModelFactoryGetter3(CreateContentMenuDialog createContentMenuDialog) {
        super(0);
        this.viewModelOwner = createContentMenuDialog;
    }

    @Override
    public final Object invoke() {
        return this.viewModelOwner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
