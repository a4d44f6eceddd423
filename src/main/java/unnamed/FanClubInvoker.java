/*
 * Lazily supplies one of two objects for a fan club comments fragment, chosen by the integer given
 * at construction. Value 0 builds a view model factory from the id and id tag of the current
 * post's owner. Any other value fetches the input method service from the fragment's context. Both
 * read fragment state at call time, so the fragment must be set up first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.view.inputmethod.InputMethodManager;

import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.UserProfile;

public final class FanClubInvoker implements Function0 {

   public final int switching_field;
   public final FanClubCommentsFragment fragment;

   public FanClubInvoker(FanClubCommentsFragment fragment, int switchingField) {
      this.switching_field = switchingField;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.switching_field) {
      case 0: {
         // livePost is late-initialized, and reading it before it is set throws instead of
         // yielding null.
         FanClubPost post = this.fragment.livePost;
         if(post == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePost");
            throw null;
         }

         UserProfile ownerProfile = post.getOwnerProfile();
         Integer ownerId;
         if(ownerProfile != null) {
            ownerId = ownerProfile.getId();
         } else {
            ownerId = null;
         }

         // getClass() acts as a null check, so a post with no owner profile or owner id fails
         // here.
         ownerId.getClass();
         int ownerIdValue = ownerId;
         FanClubPost currentPost = this.fragment.livePost;
         if(currentPost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePost");
            throw null;
         }

         UserProfile currentOwnerProfile = currentPost.getOwnerProfile();
         String idTag = currentOwnerProfile != null ? currentOwnerProfile.getId_tag() : null;
         // Same check for the id tag, which is null when the owner profile is missing.
         idTag.getClass();
         return new ActivateFansClubViewModelFactory(ownerIdValue, idTag, null, null, null);
      }
      default: {
         Object systemService = this.fragment.requireContext().getSystemService("input_method");
         systemService.getClass();
         return (InputMethodManager)systemService;
      }
      }
   }
}
