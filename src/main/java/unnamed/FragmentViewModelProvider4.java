/*
 * Supplies the view model store or the default creation extras of the activity hosting the
 * fragment, so view models built from them belong to the activity, not the fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelProvider4 extends Lambda implements Function0 {
	public final int mode;
	public final OwnerFragment fragment;

	public FragmentViewModelProvider4(OwnerFragment fragment, int mode) {
		super(0);
		this.mode = mode;
		this.fragment = fragment;
	}

	// mode 0 supplies the activity's view model store, any other mode its default creation extras
	@Override
	public final Object invoke() {
		int mode = this.mode;
		Fragment fragment = this.fragment;
		switch (mode) {
			case 0:
				// requireActivity throws IllegalStateException when the fragment is not attached,
				// so invoke works only while it is attached.
				return fragment.requireActivity().getViewModelStore();
			default:
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
		}
	}
}
