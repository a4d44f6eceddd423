/*
 * Zero-argument function that returns the default ViewModel factory of the activity hosting the
 * given fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
   public final HostedFragment fragment;

   public ActivityViewModelFactoryGetter(HostedFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException while the fragment is not attached, so this
      // may only be invoked after attachment.
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
