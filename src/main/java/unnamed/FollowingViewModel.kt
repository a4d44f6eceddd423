package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.AppLinkResult
import com.elrinix.app.podcast.model.LastLiveTaskData
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.TokenInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The home screen's view model, shared with its tab pages: what the home screen shows besides the
 * pages (rate-us prompt, profile supplement, tab to select, unfinished live, the account tab's red
 * point, the following tab's menu, the notice bar, a deferred app link, the current live room) and
 * the pages' own state (visibility, selected tab, list format).
 */
open class FollowingViewModel(application: Application) : AndroidViewModelBase(application) {
    /** True when the rate-us dialog is due (HomeIdleHandler). */
    val showRateUsDialog = MutableLiveData<Boolean>()

    /** The stored login; a profile that needs supplementing opens its dialog. */
    val tokenInfo = MutableLiveData<TokenInfo>()

    /** 1: select the tab the home screen is on again (HomeIdleHandler). */
    val tabState = MutableLiveData<Int>()

    /** A live session of this user that did not end; the home screen offers to rejoin it. */
    val listenerState = MutableLiveData<LastLiveTaskData?>()

    /** True while a comment on a live post waits unread: the account tab's red point. */
    @JvmField
    val hasNewLiveComment = MutableLiveData<Boolean>()

    /** The following tab's menu (FollowingMenuFetcher); "live_post" hides the title bar there. */
    val menuList = MutableLiveData<List<String>?>()

    /** Shows or hides the notice bar above the tabs; [notifyMessage] is its text. */
    val bottomBarState = MutableLiveData<Boolean>()
    val notifyMessage = MutableLiveData<String>()

    /** A deferred app link to open (me/getAppLinkRedirect). */
    val scheduleEvent = MutableLiveData<AppLinkResult?>()

    /** 1: the home page has a redirect to handle; set back to 0 once handled. */
    val homePageState = MutableLiveData<Int>()

    /** The live room the mini live card shows, and whether this user joined it. */
    val currentLiveTask = MutableLiveData<LiveTask?>()
    val currentLiveJoined = MutableLiveData<Boolean>()

    /** One-off home events: 0 start background work, 1 group recording dialog, 2 live stopped. */
    val homeEvents = MutableSharedFlow<Int>()

    /** The user the AI-episode page is opened for. */
    var userId: String = ""

    /** True while the account page is resumed. */
    val pageVisible = MutableLiveData<Boolean>()

    /** The tab the pages follow. */
    val tabSelection = MutableLiveData<Int>()

    /** The following list as a list (0) or a grid (1), as last chosen. */
    val listFormat = MutableLiveData<Int>(TokenStorage.getInt2(application, 0, "following_list_display_format"))
}
