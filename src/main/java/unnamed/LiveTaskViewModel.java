package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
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
    /** The last page of scheduled group recordings loaded. */
    public final MutableLiveData<ScheduledGroupRecordingPageResult> scheduledRecordings = new MutableLiveData<>();
    /** Every scheduled group recording loaded so far. */
    public final ArrayList<LiveTask> tasks = new ArrayList<>();
    public final ArrayList<LiveTask> taskList = tasks;
    /** A task that was deleted. */
    public final MutableLiveData<LiveTask> taskUpdated = new MutableLiveData<>();
    /** The result of starting currentTask's session. */
    public final MutableLiveData<StartLiveShowResult> startResult = new MutableLiveData<>();

    public LiveTaskViewModel(Application application) {
        this(application, null);
    }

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

    public MutableLiveData<Boolean> loadingState() {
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
        // The first page is the first commit's request (ResultDispatcher2 23 under AdapterCallbackDispatcher 1).
        Observable request = offset == 0 ? Observable.just(0).map(new AdapterCallbackDispatcher(new ResultDispatcher2(23), 1)::callForResult)
                : Observable.fromCallable(() -> ApiClient.getService().reqLiveTaskList(offset, PAGE_SIZE).execute().body());
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveTaskHandler(this, 0)::invoke, new FollowOrLoadErrorAction(this, 1)));
    }

    /** Loads the scheduled group recordings from offset; offset 0 shows the loading flag. */
    public void loadScheduled(int offset) {
        if (offset == 0) {
            showLoading(true);
        }
        Observable<ScheduledGroupRecordingPageResult> request = Observable.fromCallable(
                () -> ScheduledGroupRecordingLoader.loadScheduledGroupRecordings(offset, PAGE_SIZE));
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getError() == null && result.getTasks() != null) {
                        tasks.addAll(result.getTasks());
                    }
                    scheduledRecordings.setValue(result);
                    showLoading(false);
                }, new ListenerDispatcher2(this, 7)));
    }

    /** Starts the session of a scheduled group recording; the result goes to startResult. */
    public void startSession(LiveTask task) {
        currentTask = task;
        showLoading(true);
        Observable<StartLiveShowResult> request = Observable.fromCallable(
                () -> LiveShowRepository.startLiveShow(task.getChannelId(), task.getLiveTaskId()));
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showLoading(false);
                    startResult.setValue(result);
                }, new ListenerDispatcher2(this, 7)));
    }

    /** Deletes a scheduled group recording (BackgroundTaskCoroutine2 kind 18); on success it is posted to taskUpdated. */
    public void deleteTask(LiveTask task) {
        TaskUtils.launchCoroutineDefault(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null,
                new BackgroundTaskCoroutine2(this, task, null, 18), 3);
    }
}
