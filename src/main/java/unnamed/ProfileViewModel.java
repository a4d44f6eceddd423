/*
 * Holds a user profile and a page of scheduled group recordings for a screen, each exposed through
 * LiveData. Two lazily created helpers, a profile cache and a recording loader, are built only on
 * first use. loadInfo and loadResult hand their work to the view-model scope, which is cancelled
 * when the ViewModel is cleared. loadUserProfile refetches only when a stored profile string is
 * missing or a refresh is forced.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

public final class ProfileViewModel extends ViewModelBase {
    public final LazyValue profileCache;
    public final MutableLiveData<UserProfileInfo> userProfileLiveData;
    public final LazyValue repository;
    public final MutableLiveData<ScheduledGroupRecordingPageResult> resultLiveData;

    public ProfileViewModel() {
        this.profileCache = new LazyValue(UserProfileCache::new);
        this.userProfileLiveData = new MutableLiveData<>();
        this.repository = new LazyValue(ScheduledGroupRecordingLoader::new);
        // Because it is created with an explicit null value, observers receive null right away,
        // while userProfileLiveData delivers nothing until it is first set.
        this.resultLiveData = new MutableLiveData<>(null);
    }

    public final MutableLiveData<ScheduledGroupRecordingPageResult> getResultLiveData() {
        return this.resultLiveData;
    }

    public final MutableLiveData<UserProfileInfo> getUserProfileLiveData() {
        return this.userProfileLiveData;
    }

    public final void loadInfo(Context context) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new PodcastTaskContinuation(this, context, null, 0), 3);
    }

    public final void loadResult() {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(0, this, 0), 3);
    }

    public final void loadUserProfile(Context context, boolean force) {
        UserProfileCache cache = (UserProfileCache) this.profileCache.getValue();
        // Throws NullPointerException if the lazy value yields null.
        cache.getClass();
        // Reload only when the cached profile expired or a refresh is forced.
        if (Analytics.getInstance().getString("com.elrinix.personal.center.podcastinfo") == null || force) {
            // The loading state is set to true before the request is subscribed. The resulting
            // subscription is registered through addDisposable.
            getLoadingState().setValue(Boolean.TRUE);
            addDisposable(((UserProfileCache) this.profileCache.getValue()).observeProfile(new DispatchingApiCallback(context, this, 0)));
        } else {
            Logger4.debug("Cache of User Profile is not timeout");
        }
    }
}
