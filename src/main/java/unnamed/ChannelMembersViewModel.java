package unnamed;

import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

public final class ChannelMembersViewModel extends ViewModelBase {
    public final FanClubApi membersRepository = new FanClubApi();

    /**
     * Members start as an empty list, so observers never see null before the first load. The load
     * state starts with no value.
     */
    public final MutableLiveData _members = new MutableLiveData(new ArrayList());
    public final MutableLiveData _loadState = new MutableLiveData();

    public final void loadMembers(String channelId) {
        // channelId must not be null, since String.concat throws NullPointerException on a null
        // argument.
        Timber.d("load members page: channelId=".concat(channelId));
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new TaskCoroutine(this, channelId, null, 25), 3);
    }
}
