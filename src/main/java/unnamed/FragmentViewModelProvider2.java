/*
 * Zero-argument function whose result depends on type: 0 gives the host activity's ViewModelStore,
 * 1 gives its default creation extras, and any other value gives the fragment itself. Both
 * activity cases call requireActivity, so they throw if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider2 extends Lambda implements Function0 {
   public final int type;
   public final FanClubPostsFragment fragment;

   public FragmentViewModelProvider2(FanClubPostsFragment fragment, int type) {
      super(0);
      this.type = type;
      this.fragment = fragment;
   }

   @Override 
   public final Object invoke() {
      int type = this.type;
      FanClubPostsFragment fragment = this.fragment;
      switch (type) {
         case 0:
            return fragment.requireActivity().getViewModelStore();
         case 1:
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
         default:
            return fragment;
      }
   }
}
