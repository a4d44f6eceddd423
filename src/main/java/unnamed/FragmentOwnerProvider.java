/*
 * Supplies the owner pieces for a view model lookup from a FansclubMembersFragment: the host
 * activity's ViewModelStore for kind 0, the activity's default creation extras for kind 1, and the
 * fragment itself otherwise. requireActivity throws while the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import com.elrinix.app.podcast.ui.liveroom.fansclub.FansclubMembersFragment;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
   public final int kind;
   public final FansclubMembersFragment fragment;

   public FragmentOwnerProvider(FansclubMembersFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = this.fragment;
      switch(this.kind) {
         case 0:
            return fragment.requireActivity().getViewModelStore();
         case 1:
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
         default:
            return fragment;
      }
   }
}
