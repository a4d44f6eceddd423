package unnamed;

import rx.functions.Action0;

public final class BgMusicLoadCallback implements Action0 {
   public final int classId;

   public BgMusicLoadCallback(int classId) {
      this.classId = classId;
   }

   @Override
   public final void run() {
      // classId 0 logs the start message; any other value logs completion.
      switch (classId) {
         case 0:
            AnythingIsnNull.a("On start initializing..");
            break;
         default:
            AnythingIsnNull.a("on complete>>>");
      }

   }
}
