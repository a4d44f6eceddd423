/*
 * Holds the screen state for posts of followed fan clubs. This state is a set of LiveData fields
 * plus a plain item list and a selection set, all exposed through getters. refresh starts a
 * FanClubPostsLoader, which receives this view model.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

public final class SharedViewModel extends ViewModelBase {
    public final JobKey actionQueue = new JobKey(18);
    public final FanClubApi mediator = new FanClubApi();
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final ArrayList items = new ArrayList();
    public final ArraySet selection = new ArraySet();
    /**
     * The loading and enabled flags both start as false.
     */
    public final MutableLiveData loadingState = new MutableLiveData(Boolean.FALSE);
    /**
     * Starts at -1, which matches no list index.
     */
    public final MutableLiveData selectedPosition = new MutableLiveData(-1);
    public final MutableLiveData enabledState = new MutableLiveData(Boolean.FALSE);
    /** A message for the screen (a failed vote's error). */
    public final MutableLiveData eventLiveData = new MutableLiveData();

    public final MutableLiveData getEventLiveData() {
        return this.eventLiveData;
    }

    public final void showError(String message) {
        // setValue must be called on the main thread.
        this.eventLiveData.setValue(message);
    }

    /** A page of the posts of the fan clubs I follow (blocking: run off the main thread). */
    public final com.elrinix.app.podcast.model.FanClubPostsPageRes loadDataResult(int offset, boolean force) {
        // Calls the static FanClubApi method directly rather than going through the mediator
        // field.
        return FanClubApi.loadFollowingPosts(offset, force);
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final ArraySet getSelection() {
        return this.selection;
    }

    public final MutableLiveData getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData getSelectedPosition() {
        return this.selectedPosition;
    }

    public final MutableLiveData getResultLiveData() {
        return this.resultLiveData;
    }

    public final MutableLiveData getEnabledState() {
        return this.enabledState;
    }

    public final void refresh(boolean z) {
        // The loader gets this view model and the flag z, and it runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new FanClubPostsLoader(this, z, null, 1), 3);
    }
}
