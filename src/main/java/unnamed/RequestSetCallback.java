/*
 * Network listener that restarts unfinished requests when the connection returns. While holding
 * the dispatcher lock, it copies the monitor's request set and clears each request that is neither
 * complete nor failed. Each cleared request is recycled if the monitor is not registered, or added
 * to its pending set if it is. Disconnect events do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class RequestSetCallback implements NetworkChangeListener {
   public final Dispatcher2 syncLock;
   public final NetworkStateMonitor state;

   public RequestSetCallback(Dispatcher2 syncLock, NetworkStateMonitor state) {
      this.syncLock = syncLock;
      this.state = state;
   }

   @Override
   public final void onChanged(boolean connected) {
      if (connected) {
         synchronized(this.syncLock) {
            NetworkStateMonitor monitor = this.state;
            // Iterate over a copy so requests can be changed while looping.
            ArrayList snapshot = CollectionUtils.snapshot((Set) monitor.delegate);

            for(Object item : snapshot) {
               AsyncRequest request = (AsyncRequest)item;
               // Complete and failed requests are left untouched.
               if (!request.isComplete() && !request.isFailed()) {
                  request.clear();
                  if (!monitor.registered) {
                     request.recycle();
                  } else {
                     ((HashSet)monitor.pending).add(request);
                  }
               }
            }

            return;
         }
      }
   }
}
