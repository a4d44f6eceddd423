package unnamed

import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.FanClubPostsPageRes
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.json.UserProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * One host's fan club, shared by the fan club screens of an activity (posts, members, comments,
 * join sheet): the host and the target post/comment it was opened for, the host's and my profile
 * (my profile carries the channel relation: fan club member or not), the club's posts page by page
 * through FanClubPostsLoader, and the posts I voted up.
 */
class FanClubViewModel(
    @JvmField val hostUserId: Int,
    @JvmField val hostUserIdTag: String?,
    @JvmField val targetPost: String?,
    @JvmField val targetCommentId: String?,
    @JvmField val targetSubCommentId: String?
) : ViewModelBase() {

    @JvmField val repository = FanClubApi()
    @JvmField val posts = ArrayList<FanClubPost>()
    @JvmField val postsLiveData = MutableLiveData<FanClubPostsPageRes?>()
    @JvmField val loadingLiveData = MutableLiveData(false)
    /** A post or action request running (the screen's progress bar). */
    @JvmField val actionLoading = MutableLiveData(false)
    /** The live the user is in now, for the club's live card. */
    @JvmField val liveTaskData = MutableLiveData<LiveTask?>()
    /** Whether the user joined that live (the live card reads "joined"). */
    @JvmField val liveJoinedData = MutableLiveData<Boolean>()
    /** The position of a post whose votes changed, for rebinding its row. */
    @JvmField val updatedPosition = MutableLiveData<Int>()
    @JvmField val removedPosition = MutableLiveData<Int>()
    @JvmField val messageEvent = MutableLiveData<String?>()
    @JvmField val votedUpIds = ArraySet<String>()
    @JvmField val myProfileInfo = MutableLiveData<UserProfileInfo?>()
    @JvmField val hostProfileInfo = MutableLiveData<UserProfileInfo?>()
    /** false while the profiles load, true once loaded (null before the first load). */
    @JvmField val profilesLoaded = MutableLiveData<Boolean?>()
    /** The answer to joining the club with golden beans. */
    @JvmField val joinResult = MutableLiveData<LiveRoomUserProperty?>()
    /** My golden beans (liveRoom/userProperty), read before joining. */
    @JvmField var userProperty: LiveRoomUserProperty? = null
    /** Set when my beans are fewer than the club's price. */
    @JvmField val notEnoughBeans = MutableLiveData<Boolean>()

    /** The comment whose replies are open ("" when none), and the unsent texts of the sheets. */
    @JvmField var parentCommentId: String? = ""
    @JvmField var commentDraft: String? = ""
    @JvmField var replyDraft: String? = ""
    /** The profiles' load: a page of posts waits for it, as the page is the channel's (the host's live room). */
    private var profilesJob: Job? = null

    init {
        viewModelScope.launch {
            votedUpIds.addAll(withContext(Dispatchers.IO) { FanClubApi.getVotedUpIds() as ArraySet<String> })
        }
        loadProfiles(false)
    }

    /** The host's profile first (it names the channel), then mine with the channel's live info. */
    fun loadProfiles(force: Boolean) {
        profilesJob = viewModelScope.launch {
            profilesLoaded.value = false
            val host = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfile(hostUserId, hostUserIdTag ?: "", force) }
            hostProfileInfo.value = host
            val channel = channelId()
            if (channel != null) {
                myProfileInfo.value = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfileWithLiveInfo(channel, force) }
            } else {
                myProfileInfo.value = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfile(0, "", force) }
            }
            userProperty = withContext(Dispatchers.IO) { LiveRoomPropertyHelper.getUserProperty() }
            profilesLoaded.value = true
        }
    }

    /** Joins the host's fan club, paid with golden beans (liveRoom/purchaseFanClub). */
    fun joinFanClub() {
        val channel = channelId() ?: return
        viewModelScope.launch {
            actionLoading.value = true
            joinResult.value = withContext(Dispatchers.IO) {
                try {
                    FanClubApi.purchaseFanClub(channel)
                } catch (e: Exception) {
                    LiveRoomUserProperty(e.localizedMessage)
                }
            }
            actionLoading.value = false
        }
    }

    fun isHost(): Boolean {
        val me = (myProfileInfo.value ?: runBlocking(Dispatchers.IO) { UserProfileCache.fetchUserProfile(0, "", false) })?.user_profile ?: return false
        return me.id == hostUserId
    }

    fun isMember(): Boolean = myProfileInfo.value?.user_profile?.isInFanClubOfLiveRoom == true

    /** The club's channel: the channel id of the host's live room (the one ProfileLoadCoroutine 0 asks my profile for). */
    fun channelId(): String? = hostProfileInfo.value?.liveRoom?.channelId

    /** force (a refresh) starts again at the first page, else the next page is loaded. */
    fun loadPosts(force: Boolean) {
        viewModelScope.launch { profilesJob?.join(); FanClubPostsLoader(this@FanClubViewModel, force, null, 0).load() }
    }

    /** Whether the list of posts offers its create-post button (FanClubPostsCallback, once it shows posts): only the host posts in his club. */
    fun hasMoreItems(): Boolean = isHost()

    /** Pulses true (then false) each time an update of the fan club is saved. */
    @JvmField val updateSuccess = MutableLiveData<Boolean>()

    /** After a saved update: the profiles and the posts are read again. */
    fun reload(force: Boolean) {
        loadProfiles(force)
        loadPosts(force)
    }

    fun showError(message: String?) {
        messageEvent.value = message
    }
}
