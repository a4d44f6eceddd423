/*
 * Holds an item list and loading and refreshing flags as LiveData, and runs reloading, batch
 * deletion and item updates as coroutines in viewModelScope, which cancels them when the view
 * model is cleared. The work itself is done in BackgroundTaskCoroutine2 and
 * PodcastTaskContinuation; each is built with a trailing integer that selects its task.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

public final class BatchDeleteViewModel
        extends ViewModelBase {
    public final EpisodeDraftDao mutex = new EpisodeDraftDao(0);
    /**
     * Starts with no value, so observers receive nothing until a load posts the list, while the
     * two flags below start at false.
     */
    public final MutableLiveData items = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData(false);
    public final MutableLiveData refreshing = new MutableLiveData(false);

    public static void reload(BatchDeleteViewModel batchDeleteViewModel) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(batchDeleteViewModel), null, null, new BackgroundTaskCoroutine2(batchDeleteViewModel, null, null, 8), 3);
    }

    public final void deleteBatch(ArrayList items) {
        Logger4.debug("deleteBatch 0");
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new BackgroundTaskCoroutine2(this, items, null, 7), 3);
    }

    public final void updateItems(List items, ListCallback listCallback) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new PodcastTaskContinuation(this, listCallback, items, null, 23), 3);
    }

    public final MutableLiveData getRefreshing() {
        return this.refreshing;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    public final MutableLiveData getItems() {
        return this.items;
    }
}
