/*
 * Supplies, each time it is invoked, the default ViewModel provider factory of the activity
 * hosting the fragment. requireActivity throws if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
   public final FanClubFragment fragment;

   public FragmentViewModelFactoryProvider(FanClubFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
