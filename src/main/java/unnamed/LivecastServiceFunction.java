/*
 * Two callbacks of LivecastService, chosen by type. Type 0 handles a join result: TRUE starts the
 * live foreground notification, and anything else, null included, cancels the notification. Other
 * types handle a quit reason. Reasons 1, 2 and 3 zero the mic volume, quit the room and set the
 * mic status to 1. They then run a LiveTaskFunction step on the background scheduler, observe it
 * on the main thread, keep the subscription in service.disposables and launch a TaggedRunnable.
 * Any other reason is only logged.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.live.LivecastService;

public final class LivecastServiceFunction implements Function1 {
   public final int type;
   public final LivecastService service;

   public LivecastServiceFunction(LivecastService service, int type) {
      this.type = type;
      this.service = service;
   }

   @Override
   public final Object invoke(Object o) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      LivecastService service = this.service;
      switch (type) {
      case 0: {
         Boolean joined = (Boolean) o;
         int mode = LivecastService.DEFAULT_MODE;
         Logger3.d("join success: it = " + joined);
         if (Intrinsics.areEqual(joined, Boolean.TRUE)) {
            service.startLiveForeground(false);
         } else {
            service.cancelNotification();
         }
         return unit;
      }
      default: {
         Object[] args = new Object[1];
         Integer reason = (Integer) o;
         args[0] = reason;
         int mode = LivecastService.DEFAULT_MODE;
         Logger3.d("quite live system service it = %d", args);
         // Null, or any reason outside 1 to 3, skips the whole teardown.
         if (reason != null && reason.intValue() == 1 || reason != null && reason.intValue() == 2
               || reason != null && reason.intValue() == 3) {
            LiveRoomManager manager = service.mLivecastManager;
            if (manager == null) {
               // mLivecastManager is a late-initialized property, so reading it before it is set
               // throws here rather than failing later with a null.
               Intrinsics.throwUninitializedPropertyAccessException("mLivecastManager");
               throw null;
            }
            manager.micVolume.postValue(0);
            LiveRoomManager roomManager = service.mLivecastManager;
            if (roomManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mLivecastManager");
               throw null;
            }
            roomManager.quitRoom();
            // reason cannot be null here, because the condition above admits only 1, 2 or 3.
            int intValue = reason;
            Logger3.d("quit live system: reason = %d", reason);
            LiveRoomManager liveManager = service.mLivecastManager;
            if (liveManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mLivecastManager");
               throw null;
            }
            liveManager.micStatus.setValue(1);
            Observable source = Observable.just("");
            LiveTaskFunction handler = new LiveTaskFunction(liveManager, intValue, 2);
            Observable chain = source.map(new LambdaAdapter(handler, 2))
                  .subscribeOn(SchedulerProvider.getInstance().background)
                  .observeOn(AndroidSchedulers.mainThread());
            LiveRoomHandler resultHandler = new LiveRoomHandler(liveManager, 0);
            Subscription subscription = chain.subscribe(new LambdaAction(resultHandler, 3), new LiveRoomActionHandler(liveManager, 0));
            service.disposables.add(subscription);
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            BackgroundTasks.launch(new TaggedRunnable(service, 13));
         }
         return unit;
      }
      }
   }
}
