/*
 * Two steps of deleting one of the user's live tasks, selected by kind. Kind 0 ignores its Integer
 * argument, sends the delete request for liveTaskId through the API client, logs the response body
 * and returns it. Any other kind takes a CommonBean result and searches the view model's current
 * list for the task's position. It posts that position to taskMessage when found, then posts the
 * result to taskUpdate and turns the loading state off.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.MyLiveTask;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayList;

public final class LiveTaskAction implements Function1 {
    public final int kind;
    public final MyLiveViewModel viewModel;
    public final String liveTaskId;

    public LiveTaskAction(MyLiveViewModel liveShowViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = liveShowViewModel;
        this.liveTaskId = str;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            String liveTaskId = this.liveTaskId;
            MyLiveViewModel viewModel = this.viewModel;
            switch (kind) {
                case 0: {
                    Integer integer = (Integer) obj;
                    viewModel.liveShowRepository.getClass();
                    // The response body is returned as a CommonBean, the same type the default
                    // kind takes as its argument.
                    CommonBean commonBean = ApiClient.getApi().reqDelMyLiveTask(liveTaskId).execute().body();
                    Logger2 logger = LogUtils.logger;
                    logger.tag("MY-LIVE-SERVICE");
                    logger.debug("del my live list: liveTaskId = " + liveTaskId + ", result = " + commonBean);
                    return commonBean;
                }
                default: {
                    CommonBean commonBean = (CommonBean) obj;
                    LiveData liveData = viewModel.liveListResult;
                    MyLiveListResult result = (MyLiveListResult) liveData.getValue();
                    ArrayList<MyLiveTask> tasks;
                    IntRange range;
                    // The index range is built only to learn whether a task list exists. With no
                    // result or no tasks the search is skipped, but taskUpdate is still set.
                    if (result != null && (tasks = result.getTasks()) != null) {
                        range = CollectionsKt.getIndices(tasks);
                    } else {
                        range = null;
                    }
                    if (range != null) {
                        MyLiveListResult rangeResult = (MyLiveListResult) liveData.getValue();
                        ArrayList<MyLiveTask> rangeTasks;
                        IntProgression progression;
                        if (rangeResult != null && (rangeTasks = rangeResult.getTasks()) != null) {
                            progression = CollectionsKt.getIndices(rangeTasks);
                        } else {
                            progression = null;
                        }
                        progression.getClass();
                        // Scans indices from first to last, rereading the list from liveData at
                        // each step and comparing task ids with a null-safe equality.
                        int index = progression.getFirst();
                        int last = progression.getLast();
                        // Find the position of the deleted task; -1 when it is not in the list.
                        search: {
                            if (index <= last) {
                                while (true) {
                                    MyLiveListResult current = (MyLiveListResult) liveData.getValue();
                                    ArrayList<MyLiveTask> currentTasks;
                                    MyLiveTask task;
                                    String taskId;
                                    // A missing list or a null task gives a null id, which matches
                                    // only if liveTaskId is itself null.
                                    if (current != null && (currentTasks = current.getTasks()) != null
                                            && (task = currentTasks.get(index)) != null) {
                                        taskId = task.getLiveTaskId();
                                    } else {
                                        taskId = null;
                                    }
                                    if (Intrinsics.areEqual(taskId, liveTaskId)) {
                                        // Leaves the labelled block with index at the match, which
                                        // skips the assignment of -1.
                                        break search;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // Reached when no id matched or the range was empty. For ids a, b, c
                            // and liveTaskId b the scan instead stops at index 1. An empty list
                            // gives the indices 0..-1, so the loop never runs.
                            index = -1;
                        }
                        Logger2 logger = LogUtils.logger;
                        logger.tag("MY-LIVE");
                        logger.debug("req del my live task index = %d", index);
                        // Only a found position is posted, so taskMessage never receives -1.
                        if (index >= 0) {
                            viewModel.taskMessage.setValue(index);
                        }
                    }
                    // taskUpdate and the loading flag are updated whatever the search found.
                    viewModel.taskUpdate.setValue(commonBean);
                    viewModel.showLoading(false);
                    LogUtils.debug("del live show ok: " + commonBean);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Exceptions from the request propagate unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
