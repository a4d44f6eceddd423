/*
 * Supplies the host activity's ViewModelStore or its default creation extras for a
 * FeedbackFragment, depending on the kind fixed at construction. Each invoke goes through
 * requireActivity, so it throws if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elrinix.app.podcast.ui.feedback.FeedbackFragment;

public final class FeedbackViewModelStoreProvider extends Lambda implements Function0 {
   // 0 supplies the activity's ViewModelStore, anything else its default creation extras.
   public final int kind;
   public final FeedbackFragment fragment;

   public FeedbackViewModelStoreProvider(FeedbackFragment feedbackFragment, int i) {
      // super(0) gives the lambda an arity of zero, matching Function0.
      super(0);
      this.kind = i;
      fragment = feedbackFragment;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            return fragment.requireActivity().getViewModelStore();
         }
         default: {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
         }
      }
   }
}
