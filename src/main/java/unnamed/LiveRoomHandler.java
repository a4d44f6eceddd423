/*
 * Acts as one step of a live-room flow, with kind choosing what it does to LiveRoomManager. Kind 0
 * publishes the finish result, sets the mic status, stops the service and clears the live task.
 * Kind 1 loads the top like-value list from a cache or the network, and kind 2 posts that list.
 * Kind 3 bumps the retry count, kind 4 fetches the user property and updates the bean balance, and
 * any other kind stores a user property. Kinds 1 and 4 return the loaded value so a later step can
 * consume it; the rest return Unit.
 */
package unnamed;

import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.LiveFinishResult;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LikeValueList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LiveRoomHandler implements Function1 {
    public final int kind;
    public final LiveRoomManager viewModel;

    public LiveRoomHandler(LiveRoomManager liveRoomManager, int i) {
        this.kind = i;
        this.viewModel = liveRoomManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LiveFinishResult liveFinishResult = (LiveFinishResult) obj;
                Logger4.d("req finish live result = " + liveFinishResult);
                LiveRoomManager liveRoomManager = this.viewModel;
                liveRoomManager.finishResult.setValue(liveFinishResult);
                // LiveData.setValue notifies active observers synchronously, so they receive the
                // result before this clears it, and an observer that attaches later is not handed
                // the old result.
                liveRoomManager.finishResult.setValue(null);
                liveRoomManager.micStatus.setValue(2);
                Service service = liveRoomManager.service;
                Logger4.d("stop live cast service");
                // The service is stopped after the result is published, and the live task is
                // cleared only afterwards.
                service.stopSelf();
                ((MutableLiveData) liveRoomManager.liveTask).setValue(null);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                LiveRoomManager liveRoomManager2 = this.viewModel;
                // One cache key per recording directory and the "SHOW" type, so each room's list
                // is cached separately.
                String format = String.format("top_like_value_key_%s", StringFormatter2.concat("SHOW", liveRoomManager2.recordingDir));
                String str2 = Analytics.getInstance().get(format);
                LikeValueList likeValueList;
                if (str2 != null) {
                    Type type = new LikeValueListTypeToken().getType();
                    // The TypeToken supplies the full generic type that Gson needs to rebuild
                    // LikeValueList from the cached JSON.
                    likeValueList = (LikeValueList) new Gson().fromJson(str2, type);
                } else {
                    likeValueList = null;
                }
                // Falls back to a blocking request when nothing was cached or the cached JSON
                // parsed to null; only a non-null response body is written back to the cache.
                if (likeValueList == null) {
                    try {
                        likeValueList = ApiClient.getInstance().reqRankList(liveRoomManager2.recordingDir, "SHOW", 20).execute().body();
                    } catch (IOException e) {
                        // the request's checked exception propagates unchanged
                        throw sneakyThrow(e);
                    }
                    if (likeValueList != null) {
                        Analytics.getInstance().put(300, format, new Gson().toJson(likeValueList));
                    }
                }
                // Stays null when the body or its list is missing, and the log then shows null
                // instead of a size.
                Integer size = null;
                if (likeValueList != null) {
                    ArrayList<LikeValue> list = likeValueList.getList();
                    if (list != null) {
                        size = list.size();
                    }
                }
                Logger4.d(StringFormatter2.concatValue("request like value list: result size = ", size));
                return likeValueList;
            case 2:
                LiveRoomManager liveRoomManager3 = this.viewModel;
                LikeValueList likeValueList2 = (LikeValueList) obj;
                liveRoomManager3.micLimitText.setValue(likeValueList2);
                return Unit.INSTANCE;
            case 3:
                LiveRoomManager liveRoomManager4 = this.viewModel;
                LiveData<LiveTask> liveData = liveRoomManager4.liveTask;
                MutableLiveData<Integer> mutableLiveData = liveRoomManager4.retryCount;
                // Counts only while a live task exists. Because valueOf is value + 1, the test
                // passes for any value of 0 or more: 0 becomes 1 and 4 becomes 5, while a null or
                // -1 count is left as it was.
                if (liveData.getValue() != null) {
                    Integer value = mutableLiveData.getValue();
                    Integer valueOf = value != null ? Integer.valueOf(value.intValue() + 1) : null;
                    if ((valueOf != null ? valueOf.intValue() : 0) > 0) {
                        mutableLiveData.setValue(valueOf);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Its argument is the join's trigger (Observable.just("")), not read.
                LiveRoomManager liveRoomManager5 = this.viewModel;
                LiveRoomPropertyHelper liveRoomPropertyHelper = (LiveRoomPropertyHelper) liveRoomManager5.giftById.getValue();
                // getClass() on a null helper throws NullPointerException, so giftById must
                // already hold a value.
                liveRoomPropertyHelper.getClass();
                LiveRoomUserProperty liveRoomUserProperty = LiveRoomPropertyHelper.getUserProperty();
                // Beans are pushed only for a property with no error, and a null bean count is
                // sent as 0; either way the property, possibly null, is returned.
                if (liveRoomUserProperty != null && liveRoomUserProperty.getError() == null) {
                    LiveRoomPropertyHelper liveRoomPropertyHelper2 = (LiveRoomPropertyHelper) liveRoomManager5.giftById.getValue();
                    Long beans = liveRoomUserProperty.getBeans();
                    long longValue = beans != null ? beans.longValue() : 0L;
                    LivecastService livecastService = liveRoomManager5.service;
                    liveRoomPropertyHelper2.getClass();
                    LiveRoomPropertyHelper.updateBeans(longValue, livecastService);
                }
                return liveRoomUserProperty;
            default:
                LiveRoomUserProperty liveRoomUserProperty2 = (LiveRoomUserProperty) obj;
                LiveRoomManager liveRoomManager6 = this.viewModel;
                // Stores the property and logs the value read back from the LiveData.
                liveRoomManager6.singleTrackFile.setValue(liveRoomUserProperty2);
                Logger4.d(StringFormatter2.formatWithPrefix(liveRoomManager6.singleTrackFile.getValue(), "request user property = "));
                return Unit.INSTANCE;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
