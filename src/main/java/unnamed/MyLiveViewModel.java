/*
 * Holds the live-task list for a screen and loads or searches it with RxJava. A trigger value is
 * mapped on the shared work scheduler, results are observed on the main thread, and every
 * subscription is registered through addDisposable. liveListResult starts out holding an empty
 * MyLiveListResult, and draftLive signals whether the loaded list has tasks.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.MyLiveTask;

import java.util.ArrayList;

public final class MyLiveViewModel extends AndroidViewModelBase {
    public final MutableLiveData liveListResult = new MutableLiveData();
    public final MutableLiveData taskUpdate = new MutableLiveData();
    public final MutableLiveData taskMessage = new MutableLiveData();
    public final MutableLiveData taskSearchResult = new MutableLiveData();
    // Whether the loaded list has tasks: the screen shows the list or its empty view.
    public final MutableLiveData draftLive = new MutableLiveData();
    public final LazyValue lazyValue = new LazyValue(new ComponentFactory2(this, 7));
    public final CallInController callInController = new CallInController(6);
    public final LiveShowRepository liveShowRepository = new LiveShowRepository();

    public MyLiveViewModel(Application application) {
        super(application);
        this.liveListResult.setValue(new MyLiveListResult());
    }

    /**
     * taskCount is 0 when forceRefresh is set or no tasks are loaded, and otherwise equals the
     * current list size. The loading indicator appears only for 0, so a non-forced reload with 12
     * tasks present stays quiet. The same count goes to the mapping step and to both result
     * handlers.
     */
    public final void loadTasks(boolean forceRefresh) {
        int taskCount;
        MyLiveListResult tasksRet;
        ArrayList<MyLiveTask> tasks;
        if (forceRefresh || (tasksRet = (MyLiveListResult) this.liveListResult.getValue()) == null || (tasks = tasksRet.getTasks()) == null) {
            taskCount = 0;
        } else {
            taskCount = tasks.size();
        }
        if (taskCount == 0) {
            showLoading(true);
        }
        // just(0) only triggers the chain; the real work happens in the mapping function on the
        // worker thread.
        Observable observable1 = Observable.just(0);
        LiveListFunction listFunction = new LiveListFunction(this, taskCount, 0);
        Observable observable2 = observable1.map(new DispatchingListener(listFunction, 23)::callForResult);
        Observable observable3 = observable2.subscribeOn(SchedulerProvider.getInstance().workScheduler);
        Observable observable4 = observable3.observeOn(AndroidSchedulers.mainThread());
        LiveListFunction listFunction1 = new LiveListFunction(this, taskCount, 1);
        addDisposable(observable4.subscribe(new DispatchingListener(listFunction1, 24), new TaskCallback(taskCount, this, 3)));
    }

    /**
     * Always shows loading, whatever is already loaded. keyword and teamId go to the mapping step,
     * results go to a CallbackDispatcher, and errors go to LiveShowErrorHandler.
     */
    public final void searchTasks(String keyword, String teamId) {
        showLoading(true);
        Observable observable1 = Observable.just(0);
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(this, keyword, teamId, 9);
        Observable observable2 = observable1.map(new DispatchingListener(multiCaseFunction, 21)::callForResult);
        Observable observable3 = observable2.subscribeOn(SchedulerProvider.getInstance().workScheduler);
        Observable observable4 = observable3.observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 24);
        addDisposable(observable4.subscribe(new DispatchingListener(callbackDispatcher, 22), new LiveShowErrorHandler(this, 1)));
    }
}
