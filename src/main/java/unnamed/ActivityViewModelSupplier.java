/*
 * Supplies one of two values from an AdvanceOptionsActivity on demand, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import com.elrinix.app.podcast.ui.publish.editepisode.AdvanceOptionsActivity;

public final class ActivityViewModelSupplier implements ValueSupplier
{
   public final int kind;
   public final AdvanceOptionsActivity activity;

   public ActivityViewModelSupplier( AdvanceOptionsActivity activity, int kind )
   {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kind 0 yields the view model store; every other kind yields the default creation extras.
      switch( this.kind ) {
      case 0:
         return this.activity.getViewModelStore();
      default:
         return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
