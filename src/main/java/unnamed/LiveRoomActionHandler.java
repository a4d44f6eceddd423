/*
 * RxJava error action for LiveRoomManager requests, chosen by type. Type 0 handles a failed
 * request to finish the live. Any other type ignores the error, and if no user property is loaded
 * yet, it fills one in from the stored golden-beans count.
 */
package unnamed;

import rx.functions.Action1;
import android.app.Service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.LiveFinishResult;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class LiveRoomActionHandler implements Action1 {
   public final int type;
   public final LiveRoomManager manager;

   public LiveRoomActionHandler(LiveRoomManager manager, int type) {
      this.type = type;
      this.manager = manager;
   }

   @Override 
   public final void call(Object value) {
      int type = this.type;
      LiveRoomManager manager = this.manager;
      // The cast runs for every type, so the action expects a Throwable or null in all cases.
      Throwable error = (Throwable)value;
      switch (type) {
         case 0:
            // Finishing the live failed: publish the error, reset state and stop the service.
            LiveData liveTask = manager.liveTask;
            MutableLiveData finishResult = manager.finishResult;
            LiveTask task = (LiveTask)liveTask.getValue();
            String privateType = task != null ? task.getPrivateType() : null;
            boolean isHost = manager.isHost;
            // Takes privateType from the current task, or null when there is none, and the host
            // flag; the error message is attached next.
            CommonBean bean = new LiveFinishResult(null, null, privateType, isHost, -1);
            bean.setError(error.getLocalizedMessage());
            // Set and then cleared at once: observers active now get the error result, while the
            // stored value goes back to null so later observers do not receive it again.
            finishResult.setValue(bean);
            Logger4.error("req finish live error = %s", error);
            finishResult.setValue(null);
            // Mic status is reset before the service stops, and the live task is cleared last.
            manager.micStatus.setValue(0);
            Service service = manager.service;
            Logger4.debug("stop live cast service");
            service.stopSelf();
            manager.liveTask.setValue(null);
            break;
         default:
            MutableLiveData userProperty = manager.singleTrackFile;
            // Fills in a value only when none is present, so a property already loaded is never
            // replaced; golden beans default to 0 when nothing is stored.
            if (userProperty.getValue() == null) {
               Long goldenBeans = TokenStorage.getLong2(manager.service, "spkey_golden_beans", 0L);
               userProperty.setValue(new LiveRoomUserProperty(null, null, goldenBeans));
            }
      }

   }
}
