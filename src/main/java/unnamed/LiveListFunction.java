package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.MyLiveTask;

import java.util.ArrayList;

/**
 * The steps of loading my live tasks: kind 0 fetches one page from offset taskCount (off the main
 * thread); any other kind publishes the page on the view model (on the main thread).
 */
public final class LiveListFunction implements Function1 {
    private static final int PAGE_SIZE = 20;
    public final int kind;
    public final MyLiveViewModel viewModel;
    public final int taskCount;

    public LiveListFunction(MyLiveViewModel viewModel, int taskCount, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.taskCount = taskCount;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            try {
                MyLiveListResult result = ApiClient.getApi().reqMyLiveList(this.taskCount, PAGE_SIZE).execute().body();
                Logger2 logger = Logger3.logger;
                logger.tag("MY-LIVE-SERVICE");
                logger.log(null, "my live list: offset = " + this.taskCount + ", result = " + result);
                return result;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        MyLiveListResult result = (MyLiveListResult) obj;
        MyLiveViewModel viewModel = this.viewModel;
        // Loading was shown only for a first page, so only a first page clears it.
        if (this.taskCount == 0) {
            viewModel.showLoading(false);
        }
        if (result == null) {
            result = new MyLiveListResult(null, 0, 0, Boolean.FALSE);
            result.setError("");
        }
        if (result.getError() == null && this.taskCount > 0) {
            // A next page is appended to the list already shown (the adapter holds that list).
            MyLiveListResult current = (MyLiveListResult) viewModel.liveListResult.getValue();
            ArrayList<MyLiveTask> tasks = current != null ? current.getTasks() : null;
            if (tasks != null) {
                if (result.getTasks() != null) {
                    tasks.addAll(result.getTasks());
                }
                result.setTasks(tasks);
            }
        }
        viewModel.liveListResult.setValue(result);
        if (result.getError() == null) {
            ArrayList<MyLiveTask> tasks = result.getTasks();
            viewModel.draftLive.setValue(tasks != null && !tasks.isEmpty());
        }
        return Unit.INSTANCE;
    }
}
