package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument Kotlin function (arity 0, passed to super) that returns the default ViewModel
 * provider factory of the owner's activity each time it is invoked.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final AddBookmarkFragment owner;

	public ViewModelFactoryProvider(AddBookmarkFragment addBookmarkFragment) {
		super(0);
		owner = addBookmarkFragment;
	}

	@Override
	public final Object invoke() {
		return this.owner.requireActivity().getDefaultViewModelProviderFactory();
	}
}
