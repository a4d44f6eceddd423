/*
 * Keeps a list of user profiles for one list type and owner, loading and updating it through
 * coroutines launched in viewModelScope. A startup task runs from the constructor, and refreshPage
 * and fetchProfile start further tasks. onUserFollowed applies follow events to the shared
 * profiles list and the followedStates map. When the view model is cleared, a non-empty list is
 * written as JSON through Analytics under the FollowHelper cache key for this list type and owner,
 * and an empty list removes that key.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import android.content.Context;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.ArrayList;
import java.util.Iterator;

public final class FollowerListViewModel extends ViewModelBase {
    public final int listType;
    public final int ownerId;
    public final String sourceName;
    public final FollowHelper keyFactory;
    public final LazyValue profilesFlow;
    public boolean hasMore;
    public final ArrayList profiles;
    public final MutableStateFlow loadingState;
    public final ArrayMap followedStates;
    public final MutableSharedFlow refreshEvents;
    public final MutableSharedFlow pageEvents;
    /** Each loaded page of users (refreshPage), for the list screen. */
    public final MutableSharedFlow resultFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /** A failed follow or unfollow's message. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public FollowerListViewModel(int listType, int ownerId, String sourceName) {
        this.listType = listType;
        this.ownerId = ownerId;
        this.sourceName = sourceName;
        this.keyFactory = new FollowHelper();
        LazyInitializer lazy = new LazyInitializer(7);
        this.profilesFlow = new LazyValue(lazy);
        this.hasMore = true;
        this.profiles = new ArrayList();
        this.loadingState = AppUtils2.wrapOrNull(null);
        this.followedStates = new ArrayMap();
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.pageEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

        // The SuspendTaskLambda with code 13 starts as soon as the object is built, and it is
        // cancelled along with viewModelScope when the view model is cleared.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (Function2) new SuspendTaskLambda(this, null, 13), 3);
    }

    public final void fetchProfile(Context context, UserProfile userProfile) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (Function2) new CoroutineTask2(this, context, userProfile, null, 7), 3);
    }

    public final void refreshPage(int source) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new MultiActionSuspendLambda(2, source, null, this), 3);
    }

    /**
     * Every profile whose id matches the event is handled, not just the first; a null event
     * matches none.
     */
    public final void onUserFollowed(FollowUserEvent event) {
        Logger3.d("on user followed event: " + event);
        ArrayList arrayList = this.profiles;
        if (AppUtils.isNotEmpty(arrayList)) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                UserProfile userProfile = (UserProfile) it.next();
                if (event != null && userProfile.getId() == event.userId.intValue()) {
                    // The followed flag is recorded by user id whether or not the row stays in the
                    // list.
                    this.followedStates.put(event.userId, event.followed);
                    // An unfollowed user drops out of list type 0
                    if (this.listType != 0 || event.followed) {
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (Function2) new UserIdEmitter(this, userProfile, null, 1), 3);
                    } else {
                        // On this path the emitter gets code 0 and the profile is removed through
                        // the iterator, which avoids a ConcurrentModificationException from
                        // removing during iteration. The other path uses code 1 and keeps the row.
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (Function2) new UserIdEmitter(this, userProfile, null, 0), 3);
                        it.remove();
                    }
                }
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ArrayList arrayList = this.profiles;
        String key;
        // Both branches build the same key, so a later empty list clears what an earlier non-empty
        // list cached.
        if (!arrayList.isEmpty()) {
            FollowHelper factory = this.keyFactory;
            int listType = this.listType;
            int ownerId = this.ownerId;
            factory.getClass();
            key = FollowHelper.getListCacheKey(listType, ownerId);
            Lazy lazy = LazyHolder.lazyInstance;
            String json = AppUtils5.toJson(arrayList);
            // The JSON is stored with 1800 alongside the key, and the log line reports the list
            // type and the number of profiles written.
            Analytics.getInstance().put(1800, key, json);
            Logger3.d(StringFormatter2.formatPair(this.listType, arrayList.size(), "cache all profiles: ", ", size = "));
        } else {
            FollowHelper factory = this.keyFactory;
            int listType = this.listType;
            int ownerId = this.ownerId;
            factory.getClass();
            key = FollowHelper.getListCacheKey(listType, ownerId);
            Analytics.getInstance().remove(key);
        }
    }
}
