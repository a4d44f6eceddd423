/*
 * A Kotlin lambda that returns the default ViewModel provider factory of the owner's activity,
 * read fresh on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
   public final HostFragment owner;

   public ViewModelFactoryGetter(HostFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // requireActivity is called on each invoke, so the factory comes from whatever activity
      // holds the owner at that time.
      return this.owner.requireActivity().getDefaultViewModelProviderFactory();
   }
}
