/*
 * Wraps a BlockingTask in an AbstractOwnableSynchronizer so the thread given to setOwner is
 * recorded as exclusive owner; run does nothing and toString shows the target's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerSyncTask extends AbstractOwnableSynchronizer implements Runnable
{

   public final BlockingTask target;

   public OwnerSyncTask( final BlockingTask target )
   {
      super();
      this.target = target;
   }

   public final void setOwner( final Thread thread ) {
      this.setExclusiveOwnerThread( thread );
   }

   @Override
   public final void run() {
   }

   @Override
   public final String toString() {
      return this.target.toString();
   }
}
