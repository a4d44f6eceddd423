/*
 * An rx Action0 that writes one of two fixed debug log lines, picked by the classId given at
 * construction.
 */
package unnamed;

import rx.functions.Action0;

public final class BgMusicLoadCallback implements Action0 {
   public final int classId;

   public BgMusicLoadCallback(int classId) {
      this.classId = classId;
   }

   @Override
   public final void call() {
      // Zero logs the start message; every other value logs the completion message.
      switch (classId) {
         case 0:
            Logger4.debug("On start initializing..");
            break;
         default:
            Logger4.debug("on complete>>>");
      }

   }
}
