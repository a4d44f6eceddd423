/*
 * Holds a channel's member list and load state for a screen, and starts paged loads in the view
 * model's scope, so they are cancelled when the view model is cleared. loadMembers records the
 * channel before launching, which lets loadMoreMembers repeat the request for that same channel.
 */
package unnamed;

import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public final class ChannelMembersViewModel extends ViewModelBase {
    public final FanClubApi membersRepository = new FanClubApi();

    /**
     * Starts as an empty list, so observers see no members rather than null before the first load.
     * _loadState starts with no value at all.
     */
    public final MutableLiveData _members = new MutableLiveData(new ArrayList());
    public final MutableLiveData _loadState = new MutableLiveData();
    /** A later page of members, added to the end of the list (TaskCoroutine kind 25). */
    public final MutableLiveData<List<UserProfile>> appendedMembers = new MutableLiveData<>();
    /**
     * Starts true before any page has loaded; hasMore() reports it as is.
     */
    public boolean hasMoreMembers = true;
    private String channelId;

    public final MutableLiveData<List<UserProfile>> getMembers() {
        return (MutableLiveData<List<UserProfile>>) _members;
    }

    public final MutableLiveData<List<UserProfile>> getAppendedMembers() {
        return appendedMembers;
    }

    public final MutableLiveData<Boolean> loadStatus() {
        return (MutableLiveData<Boolean>) _loadState;
    }

    public final boolean hasMore() {
        return hasMoreMembers;
    }

    /** The next page of the channel last loaded. */
    public final void loadMoreMembers() {
        // Does nothing until loadMembers has run at least once.
        if (channelId != null) {
            loadMembers(channelId);
        }
    }

    public final void loadMembers(String channelId) {
        // channelId must be non-null, because String.concat throws NullPointerException on a null
        // argument.
        Timber.d("load members page: channelId=".concat(channelId));
        this.channelId = channelId;
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new TaskCoroutine(this, channelId, null, 25), 3);
    }
}
