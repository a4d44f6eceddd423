/*
 * Holds a boolean toggle LiveData that starts at false, a result LiveData, a set of selected ids
 * and a lazily created value. toggleFlag flips the boolean, and buildResultData fills result from
 * a background task.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

public final class ToggleViewModel extends ViewModelBase {
    public final ArraySet selectedIds;
    public final LazyValue repository = new LazyValue(new ValueInitializer(3));
    public final MutableLiveData toggleState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData result = new MutableLiveData<>();

    public ToggleViewModel() {
        this.selectedIds = new ArraySet<>();
    }

    public final MutableLiveData getToggleState() {
        return this.toggleState;
    }

    public final MutableLiveData getResult() {
        return this.result;
    }

    public final void toggleFlag() {
        MutableLiveData mutableLiveData = this.toggleState;
        Boolean bool = (Boolean) mutableLiveData.getValue();
        // Needs a non-null value; the LiveData starts at FALSE, so the first call sets TRUE.
        mutableLiveData.setValue(Boolean.valueOf(!bool.booleanValue()));
    }

    /** Reads the queue's episodes from the database, in the queue's order, into result (BackgroundTaskCoroutine2 kind 12). */
    public final void buildResultData(List<String> episodeIds) {
        // The ids are copied before launch, so later changes to the caller's list do not reach the
        // task. The task runs in the view model's scope and is cancelled when the view model is
        // cleared.
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new BackgroundTaskCoroutine2(this, new ArrayList<>(episodeIds), null, 12), 3);
    }
}
