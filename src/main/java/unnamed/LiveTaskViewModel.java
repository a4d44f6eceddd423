package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model of the ended-live screen (the host's follow state and other live rooms to join) and of
 * the scheduled group recordings list. Callers read its values under several names: the follow
 * state as isFollowed, followingLiveData, followState or followingState(); the loading flag as
 * getLoading(), loading(), getFollowLoading() or loadingState.
 */
public final class LiveTaskViewModel extends AndroidViewModelBase {
    public static final int PAGE_SIZE = 20;

    public LiveTask liveTask;
    public final MutableLiveData<Boolean> isFollowed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followingLiveData = isFollowed;
    public final MutableLiveData<Boolean> followState = isFollowed;
    public final LazyValue<FollowHelper> repositoryLazy = new LazyValue<>(FollowHelper::new);
    /** One page of other live rooms; null after a failed request. */
    public final MutableLiveData<LiveTaskListResult> liveTaskList = new MutableLiveData<>();
    public final MutableLiveData<LiveTaskListResult> liveRoomList = liveTaskList;

    // Scheduled group recordings.
    public LiveTask currentTask;
    public final LazyValue<ScheduledGroupRecordingLoader> scheduledLoader = new LazyValue<>(ScheduledGroupRecordingLoader::new);
    public final LazyValue<LiveShowRepository> repository = new LazyValue<>(LiveShowRepository::new);
    public final MutableLiveData scheduledRecordings = new MutableLiveData();
    public final MutableLiveData<LiveTask> taskUpdated = new MutableLiveData<>();

    public LiveTaskViewModel(Application application, LiveTask liveTask) {
        super(application);
        this.liveTask = liveTask;
        if (liveTask != null) {
            isFollowed.setValue(liveTask.isFollow());
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return getLoadingState();
    }

    public MutableLiveData<Boolean> loading() {
        return getLoadingState();
    }

    public MutableLiveData<Boolean> getFollowLoading() {
        return getLoadingState();
    }

    public MutableLiveData<Boolean> followingState() {
        return isFollowed;
    }

    /** Loads one page of live rooms from offset; offset 0 shows the loading flag. */
    public void loadLiveTasks(int offset) {
        if (offset == 0) {
            showLoading(true);
        }
        Observable<LiveTaskListResult> request = Observable.fromCallable(
                () -> ApiClient.getService().reqLiveTaskList(offset, PAGE_SIZE).execute().body());
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveTaskHandler(this, 0), new FollowOrLoadErrorAction(this, 1)));
    }
}
