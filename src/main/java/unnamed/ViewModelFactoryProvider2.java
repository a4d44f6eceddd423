/*
 * Supplies the host activity's default ViewModelProvider factory for FollowingFragment;
 * requireActivity throws when the fragment is detached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider2 extends Lambda implements Function0 {
   public final FollowingFragment fragment;

   public ViewModelFactoryProvider2(FollowingFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override 
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
