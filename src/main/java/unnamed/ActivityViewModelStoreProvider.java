/*
 * Supplies the host activity's ViewModelStore or its default creation extras for a
 * PresetMixedDialogFragment, depending on the kind fixed at construction. Each invoke goes through
 * requireActivity, so it throws if the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
   // 0 supplies the activity's ViewModelStore, anything else its default creation extras.
   public final int kind;
   public final PresetMixedDialogFragment fragment;

   public ActivityViewModelStoreProvider(PresetMixedDialogFragment dialogFragment, int i) {
      // super(0) gives the lambda an arity of zero, which matches Function0 taking no arguments.
      super(0);
      this.kind = i;
      fragment = dialogFragment;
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
