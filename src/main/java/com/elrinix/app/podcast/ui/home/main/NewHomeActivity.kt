/*
 * Runs the app's home screen. It inflates the home layout, checks that every required child view
 * exists, and builds a five-tab bottom bar over a ViewPager2 that cannot be swiped. It then
 * changes the title bar to match the current tab. Intent extras and the data URI are read in
 * handleIntentRedirect, both in onCreate and on every new intent, to open another screen or to
 * select a tab. State flows in from FollowingViewModel LiveData observers, EventBus subscriptions
 * (registered from onCreate to onDestroy) and a live-cast service connection (bound from onStart
 * to onStop). On API 31 and later the screen also asks for notification and Bluetooth permissions.
 */
package com.elrinix.app.podcast.ui.home.main

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.live.LivecastService
import com.elrinix.app.podcast.ui.categories.TopicListActivity
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity
import com.elrinix.app.podcast.widget.MiniLiveRoomView
import com.elrinix.app.podcast.widget.MiniPlayerView
import com.elrinix.app.podcast.widget.TitleBar

import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DataTypeHolder
import unnamed.ThrowingCallback
import unnamed.AppUtils2
import unnamed.RequestPermissionClickListener
import unnamed.FanClubJoinedEvent
import unnamed.HomeIdleHandler
import unnamed.NotificationPermissionClickListener
import unnamed.SchedulerProvider
import unnamed.DatabaseManager
import unnamed.LiveRoomManager
import unnamed.HomeDialogClickListener
import unnamed.LiveItemDetailsDialog
import unnamed.TokenStorage
import unnamed.DismissTracker
import unnamed.TaggedDelegate
import unnamed.LivecastServiceConnection
import unnamed.SearchViewModel2
import unnamed.LiveCastFinishedEvent
import unnamed.MediaPlaybackManager
import unnamed.newHomeStateCollector
import unnamed.RateUsDialogHelper
import unnamed.LazyValue
import unnamed.TabPagerAdapter
import unnamed.GeneralUtils
import unnamed.HomeTabSelectedListener
import unnamed.FirebaseAuthHelper
import unnamed.TabPageChangeCallback
import unnamed.ListBuffer
import unnamed.HomeTitleBarListener
import unnamed.ActionRunnable
import unnamed.ScreenRotationEvent
import unnamed.ScheduleLiveEvent
import unnamed.DialogHelper
import unnamed.ShortcutCallback
import unnamed.ErrorReporter
import unnamed.RefreshCoroutine
import org.greenrobot.eventbus.EventBus
import unnamed.HomeBinding
import unnamed.AppUtils4
import unnamed.CreateContentMenuDialog
import unnamed.TaskUtils
import unnamed.ViewBindingHolder
import unnamed.PreferenceHelper
import unnamed.Logger4
import unnamed.Analytics
import unnamed.NewHomeEventHandler
import unnamed.FollowingMenuFetcher
import unnamed.BaseThemedActivity
import unnamed.EpisodeDeletedEvent
import unnamed.FollowingViewModel
import unnamed.LiveDataObserver2
import unnamed.PodcastUiHelper
import unnamed.HomeLazyProvider
import unnamed.ValueSingle

/**
 * Fields here are shared across lifecycle callbacks. binding exists only after onCreate finishes
 * its view checks, so any method that touches views must run after that.
 */
class NewHomeActivity : BaseThemedActivity() {

    companion object {
        /**
         * Starting value of currentTab; tab 0 is the one for which updateTitleBar hides the
         * toolbar.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * The same instance is passed to bindService in onStart and to unbindService in onStop;
     * unbinding needs the exact connection object that was bound.
     */
    val livecastConnection = LivecastServiceConnection(this)
    /**
     * Cleared in onStop right after the service is unbound.
     */
    var liveCastHandle: LiveRoomManager? = null
    /**
     * Added to the main looper's idle queue in onCreate and removed in onDestroy; removal only
     * works with the same instance.
     */
    val handler = HomeIdleHandler(this)
    /**
     * Built on first access through getLazyView, not at construction.
     */
    private val lazyView = LazyValue(HomeLazyProvider(this, 0))

    /**
     * Assigned in onCreate only after all required views are found. If onCreate returns early,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding

    /**
     * The viewModels delegate scopes the model to this activity, so it survives configuration
     * changes.
     */
    val homeViewModelLazy = viewModels<FollowingViewModel>()
    @JvmField
    val searchViewModelLazy = viewModels<SearchViewModel2>()

    /**
     * Resolves the lazy delegate; the first read creates or fetches the ViewModel.
     */
    val homeViewModel: FollowingViewModel
        get() = homeViewModelLazy.value

    /**
     * Each handleIntentRedirect call overwrites this and the three fields below, using an empty
     * string when the extra is absent, so values from an earlier intent never linger.
     */
    @JvmField
    var mRedirect: String = ""
    @JvmField
    var mQuery: String = ""
    @JvmField
    var mPodcastId: String = ""
    @JvmField
    var mPodcastIdTag: String = ""

    /**
     * updateTitleBar branches on this value to pick the toolbar and status bar style.
     */
    @JvmField
    var currentTab: Int = DEFAULT_TAB_INDEX
    @JvmField
    val tabIconsLazy = LazyValue(ListBuffer(28))

    // The tabs (for you, following, create, search, account): icons and texts, the ids the older
    // home screen (ui/home/NewHomeActivity) names
    val tabIcons = intArrayOf(R.drawable.discover_tab, R.drawable.podcast_tab, R.drawable.studio_tab, R.drawable.search_tab, R.drawable.personal_tab)
    /**
     * Parallel to tabIcons: onCreate makes one tab per icon and reads the title at the same index,
     * so both arrays must keep the same length and order.
     */
    val tabTitles = intArrayOf(R.string.discover, R.string.following, R.string.create, R.string.search, R.string.profile)

    @JvmField
    var notificationRequested: Boolean = false
    @JvmField
    var notificationLabelView: View? = null
    @JvmField
    var taggedDelegate: TaggedDelegate? = null
    @JvmField
    var rateUsDialogHelper: RateUsDialogHelper? = null
    @JvmField
    var mPlaybackResultHandle: CreateContentMenuDialog? = null
    /**
     * Dismissed and set to null in every onStop.
     */
    var mScheduleLiveRegistration: ViewBindingHolder? = null

    fun getLazyView(): View {
        // Throws ClassCastException if the provider's value is not a View.
        return lazyView.value as View
    }

    /**
     * Dispatch order: a data URI with action=success takes priority. Otherwise the redirect extra
     * is matched against a fixed set of strings. Every branch that opens another screen returns at
     * once, so only one target is ever opened. Example: redirect "downloaded-episodes" starts
     * EpisodeDownloadsActivity and never reaches the tab selection at the end.
     */
    fun handleIntentRedirect() {
        mRedirect = intent.getStringExtra("redirect_to") ?: ""
        mQuery = intent.getStringExtra("query") ?: ""
        mPodcastId = intent.getStringExtra("podcast_id") ?: ""
        mPodcastIdTag = intent.getStringExtra("podcast_id_tag") ?: ""

        val logTree = Logger4.tree
        logTree.tag("NewHomeActivity")
        logTree.debug(
            "on on new intent redirect = %s, search query = %s, mPdcId = %s, mPdcIdTag = %s",
            mRedirect, mQuery, mPodcastId, mPodcastIdTag
        )

        // handle premium flows.
        val uri = intent.data
        // When the URI has action=success but no pid, nothing happens: the shortcut branch is the
        // else of this check and is skipped.
        if (uri != null && "success" == uri.getQueryParameter("action")) {
            val pid = uri.getQueryParameter("pid")
            val idTag = uri.getQueryParameter("id_tag")
            Logger4.debug("premium/success:uri=%s", uri)
            if (pid != null) {
                // The purchase is recorded before the podcast page opens.
                DatabaseManager.onPremiumSuccess(pid)

                //启动付费的 podcast
                val intent = Intent(this, PodcastActivity::class.java)
                // With SINGLE_TOP, a PodcastActivity already on top gets onNewIntent instead of a
                // second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("podcast_id", pid)
                intent.putExtra("id_tag", idTag)
                intent.putExtra("from", "")
                startActivity(intent)
                return
            }
        } else {
            // Shadows the property with the same Intent, so reads below use the current intent.
            val intent = intent

            // handle shortcuts
            Logger4.debug("handle shortcuts: redirect = $mRedirect")
            // new episodes
            if (mRedirect == "new-episodes") {
                startActivity(Intent(this, UnplayedActivity::class.java))
                AppUtils2.overrideEnterTransition(this)
                return
            }
            if (mRedirect == "downloaded-episodes") {
                startActivity(Intent(this, EpisodeDownloadsActivity::class.java))
                AppUtils2.overrideEnterTransition(this)
                return
            }
            // Both redirects select index 3, the search tab by tabTitles order. The query runnable
            // is then posted on the tab layout to run 100 ms later, not immediately.
            if (mRedirect == "search-podcast" || mRedirect == "open-search") {
                Logger4.debug("go to search page: mQuery is = $mQuery")
                (binding.tabLayout as TabLayout).getTabAt(3)?.select()
                if (mQuery.isNotEmpty()) {
                    (binding.tabLayout as TabLayout).postDelayed(ActionRunnable(this, 8), 100L)
                }
                // Returns even when the query is empty, so the homepage-setting check at the end
                // is skipped.
                return
            }
            // play history
            if (mRedirect == "play-history") {
                startActivity(Intent(this, PlayHistoryOnFirebaseActivity::class.java))
                AppUtils2.overrideEnterTransition(this)
                return
            }
            if (mRedirect == "play-podcast" || mRedirect == "open-podcast") {
                // play podcast
                val podcastId = intent.getStringExtra("podcast_id")
                val podcastIdTag = intent.getStringExtra("podcast_id_tag")
                if (podcastId != null && podcastIdTag != null) {
                    PreferenceHelper.startPodcastActivity(this, podcastId, podcastIdTag)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
            } else if (mRedirect == "open-episode") {
                val episodeId = intent.getStringExtra("episode_id")
                val episodeIdTag = intent.getStringExtra("episode_id_tag")
                if (episodeId != null && episodeIdTag != null) {
                    MediaPlaybackManager.launchPlayback(this, episodeId, episodeIdTag, null, false)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
            } else if (mRedirect == "open-live") {
                val channelId = intent.getStringExtra("channel_id")
                val taskId = intent.getStringExtra("task_id")
                // Either id is enough; the other one may be passed on as null.
                if (channelId != null || taskId != null) {
                    AppUtils4.startLiveFromLink(this, channelId, taskId)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
            } else if (mRedirect == "open-feed") {
                val data = intent.data
                if (data != null) {
                    PreferenceHelper.openAddUrlActivity(this, data)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
            } else if (mRedirect == "open-category") {
                val id = intent.getStringExtra("category_id")
                if (id != null) {
                    // Unlike the sibling branches, no enter transition override is applied here.
                    TopicListActivity.start(this, "", id)
                    return
                }
            } else if (mRedirect == "open-fan-club") {
                // The id defaults to 0 when absent; only the tag decides whether the fan club
                // opens.
                val userId = intent.getIntExtra("user_id", 0)
                val userIdTag = intent.getStringExtra("user_id_tag")
                Logger4.debug("in home go to fan club: user id = $userId, user id tag = $userIdTag")
                if (userIdTag != null) {
                    DataTypeHolder.openActivateFansClub(this, "", userId, userIdTag)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
            } else {
                // jump to comments manager
                if (mRedirect == "open-comment-manager") {
                    Logger4.debug("in home go to comments management")
                    val manageIntent = Intent(this, ManageCommentsActivity::class.java)
                    // The animation bundle is passed as activity options to startActivity.
                    val bundle = AppUtils2.getSlideAnimationBundle(this)
                    startActivity(manageIntent, bundle)
                    AppUtils2.overrideEnterTransition(this)
                    return
                }
                // open relaxation
                if (mRedirect == "open-relaxation") {
                    Logger4.debug("in home go to relaxation")
                    DialogHelper.openRelaxation(this)
                    return
                }
                // select the second tab according to the person homepage setting or the redirect.
                if (TokenStorage.getInt(this, 0, "person_homepage_settings") == 1 || mRedirect == "follow") {
                    (binding.tabLayout as TabLayout).getTabAt(1)?.select()
                }
            }
        }
    }

    /**
     * Reads currentTab and homeViewModel.menuList, so it must be called after binding is set. Tabs
     * 0 and 3 always hide the toolbar. Tab 1 hides it only when the menu list contains
     * "live_post". Every other index shows it with a title picked from tabTitles.
     */
    fun updateTitleBar() {
        when (currentTab) {
            0 -> {
                applyStatusBarTheme()
                (binding.toolbar as TitleBar).visibility = View.GONE
            }

            1 -> {
                Logger4.debug(
                    "menu list in home: menu list = %s",
                    homeViewModel.menuList.value
                )
                applyStatusBarTheme()
                // A null menu list, for example before the first fetch finishes, takes the else
                // path and shows the podcast title.
                val menuOrderList = homeViewModel.menuList.value
                if (menuOrderList != null && menuOrderList.contains("live_post")) {
                    (binding.toolbar as TitleBar).visibility = View.GONE
                } else {
                    (binding.toolbar as TitleBar).setTitle(R.string.podcast)
                    (binding.toolbar as TitleBar).visibility = View.VISIBLE
                    (binding.toolbar as TitleBar).hideThirdBtn()
                    (binding.toolbar as TitleBar).hideTvRightBtn()
                }
            }

            3 -> {
                (binding.toolbar as TitleBar).visibility = View.GONE
                // This is the only branch that uses the black status bar instead of
                // applyStatusBarTheme.
                applyBlackStatusBar()
            }

            else -> {
                applyStatusBarTheme()
                (binding.toolbar as TitleBar).visibility = View.VISIBLE
                (binding.toolbar as TitleBar).showBottomLine(currentTab != 0)
                (binding.toolbar as TitleBar).hideThirdBtn()
                (binding.toolbar as TitleBar).hideTvRightBtn()
                (binding.toolbar as TitleBar).rightBtn.isEnabled = false

                // titles are indexed past the recording tab
                val adjustedPosition = if (currentTab >= 2) currentTab + 1 else currentTab
                // Example: currentTab 2 gives adjustedPosition 3, so tabTitles[3] is shown,
                // together with the feed right-button text and the playlist third button.
                when (currentTab) {
                    0 -> (binding.toolbar as TitleBar).setTitle("")
                    2 -> {
                        (binding.toolbar as TitleBar).setRightBtnText(getString(R.string.search_fragment_feed))
                        (binding.toolbar as TitleBar).showThirdBtn(R.drawable.create_playlist_btn_bg)
                        (binding.toolbar as TitleBar).setTitle(tabTitles[adjustedPosition])
                    }
                    else -> {
                        (binding.toolbar as TitleBar).rightBtn.setImageResource(0)
                        (binding.toolbar as TitleBar).setTitle(tabTitles[adjustedPosition])
                    }
                }
            }
        }
    }

    /**
     * The stored theme mode is applied before super.onCreate, so it is in effect when the base
     * class sets up the activity; -1 when unset is AppCompatDelegate's follow-system mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {
            if (intent.getBooleanExtra("uimode_change", false)) {
                val pbThemeMode = TokenStorage.getInt(this, -1, "elrinix_theme_mode")
                Logger4.debug("night mode helper get pb theme mode = %d", pbThemeMode)
                AppCompatDelegate.setDefaultNightMode(pbThemeMode)
                delegate.localNightMode = pbThemeMode
            }
            Logger4.debug("in new home activity:intent=%s", intent)
        }
        super.onCreate(savedInstanceState)

        // Only logged; the extra is not used further here.
        val countryChanged = intent.getStringExtra("podcast_country_changed")
        val logTree = Logger4.tree
        logTree.tag("NewHomeActivity")
        logTree.debug("country changed = %s", countryChanged)

        // Inflated without a parent; the root is handed to setContentView once the binding has
        // been built.
        val rootView = layoutInflater.inflate(R.layout.activity_new_home, null, false)
        // Each required view is looked up in turn. On the first missing one the error is reported
        // and onCreate returns, leaving binding unset and no content view.
        val dividerLine = ViewBindings.findChildViewById<View>(rootView, R.id.divider_line)
        if (dividerLine == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.divider_line))
            return
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = rootView as ConstraintLayout
        // This view and mini_player are only checked for presence; they are not stored in the
        // binding.
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llBottomBarContainer) == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.llBottomBarContainer))
            return
        }
        val miniLive = ViewBindings.findChildViewById<MiniLiveRoomView>(rootView, R.id.mini_live)
        if (miniLive == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mini_live))
            return
        }
        if (ViewBindings.findChildViewById<MiniPlayerView>(rootView, R.id.mini_player) == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mini_player))
            return
        }
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout)
        if (tabLayout == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tabLayout))
            return
        }
        val toolbar = ViewBindings.findChildViewById<TitleBar>(rootView, R.id.toolbar)
        if (toolbar == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            return
        }
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.vp_home)
        if (viewPager == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vp_home))
            return
        }
        val aiEpisodeNotifyStub = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.vsAiEpisodeNotify)
        if (aiEpisodeNotifyStub == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vsAiEpisodeNotify))
            return
        }
        // All fields are filled before binding is assigned, and binding is assigned before
        // setContentView, so later code always sees a complete binding.
        val homeBinding = HomeBinding(0)
        homeBinding.root = root
        homeBinding.dividerLine = dividerLine
        homeBinding.miniLive = miniLive
        homeBinding.tabLayout = tabLayout
        homeBinding.toolbar = toolbar
        homeBinding.viewPager = viewPager
        homeBinding.vsAiEpisodeNotify = aiEpisodeNotifyStub
        binding = homeBinding
        setContentView(root)

        // add the tabs
        (binding.viewPager as ViewPager2).adapter = TabPagerAdapter(this)
        (binding.viewPager as ViewPager2).isUserInputEnabled = false
        // tabPosition runs alongside the icon loop as the index into tabTitles. Index 2 uses the
        // recording layout with no icon or title set from the arrays. Index 4 uses the layout with
        // the notification label. All others use the plain icon-and-title layout.
        var tabPosition = 0
        for (currentIcon in tabIcons) {
            val tab = (binding.tabLayout as TabLayout).newTab()
            val view: View
            when (tabPosition) {
                // recording tab
                2 -> {
                    val viewRoot = layoutInflater.inflate(
                        R.layout.tabbar_item_group_recording,
                        binding.tabLayout as TabLayout,
                        false
                    )
                    if (viewRoot == null) {
                        ErrorReporter.throwNullPointer("rootView")
                        return
                    }
                    view = viewRoot
                }
                // tab with a notification label
                4 -> {
                    val viewRoot = layoutInflater.inflate(
                        R.layout.tabbar_item_layout_with_red_point,
                        binding.tabLayout as TabLayout,
                        false
                    )
                    val ivIcon = ViewBindings.findChildViewById<ImageView>(viewRoot, R.id.iv_icon)
                    if (ivIcon == null) {
                        ErrorReporter.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.iv_icon))
                        return
                    }
                    val tvTitle = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.tv_title)
                    if (tvTitle == null) {
                        ErrorReporter.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tv_title))
                        return
                    }
                    val viewNotificationLabel = ViewBindings.findChildViewById<View>(viewRoot, R.id.viewNotificationLabel)
                    if (viewNotificationLabel == null) {
                        ErrorReporter.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.viewNotificationLabel))
                        return
                    }
                    view = viewRoot as RelativeLayout
                    // Kept so the label can be toggled later without looking it up again.
                    notificationLabelView = viewNotificationLabel
                    ivIcon.setImageResource(currentIcon)
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.setText(tabTitles[tabPosition])
                }
                else -> {
                    val viewRoot = layoutInflater.inflate(
                        R.layout.tabbar_item_layout,
                        binding.tabLayout as TabLayout,
                        false
                    )
                    val iconView = ViewBindings.findChildViewById<ImageView>(viewRoot, R.id.iv_icon)
                    if (iconView == null) {
                        ErrorReporter.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.iv_icon))
                        return
                    }
                    val titleView = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.tv_title)
                    if (titleView == null) {
                        ErrorReporter.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tv_title))
                        return
                    }
                    view = viewRoot as LinearLayout
                    iconView.setImageResource(currentIcon)
                    titleView.visibility = View.VISIBLE
                    titleView.setText(tabTitles[tabPosition])
                }
            }
            // Title text is set on the tab as well as in the custom view.
            tab.setCustomView(view)
            tab.setText(tabTitles[tabPosition])
            (binding.tabLayout as TabLayout).addTab(tab)
            tabPosition++
        }

        (binding.tabLayout as TabLayout).addOnTabSelectedListener(HomeTabSelectedListener(this))
        (binding.viewPager as ViewPager2).registerOnPageChangeCallback(TabPageChangeCallback(this))
        // First call runs with currentTab at its default of 0, so the toolbar starts hidden.
        updateTitleBar()

        // handle toolbar button action
        (binding.toolbar as TitleBar).setListener(HomeTitleBarListener(this))

        Logger4.debug(
            "read db state: initializing = ${FirebaseAuthHelper.loginInProgress}, initializationFailed = ${FirebaseAuthHelper.premiumChecked}"
        )
        // the failure message is shown only once
        if (FirebaseAuthHelper.premiumChecked
            && !TokenStorage.getBoolean(this, "show_msg_of_firebase_db_initialization_failed", false)
        ) {
            DialogHelper.showDatabaseInitFailedDialog(this)
            TokenStorage.putBoolean(this, "show_msg_of_firebase_db_initialization_failed", true)
        }

        // Each observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed. The handler index selects which reaction runs for each stream.
        homeViewModel.homePageState.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 8), 2))
        homeViewModel.showRateUsDialog.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 0), 2))
        homeViewModel.tokenInfo.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 1), 2))
        // Launched in lifecycleScope, so the collector is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { newHomeStateCollector() }
        homeViewModel.tabState.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 2), 2))
        homeViewModel.listenerState.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 3), 2))
        homeViewModel.hasNewLiveComment.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 4), 2))
        homeViewModel.menuList.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 5), 2))
        homeViewModel.bottomBarState.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 6), 2))
        homeViewModel.scheduleEvent.observe(this, LiveDataObserver2(NewHomeEventHandler(this, 7), 2))

        // Runs after the tabs and listeners exist, because the search and follow paths select tabs
        // through binding.tabLayout.
        handleIntentRedirect()

        // POST_NOTIFICATIONS is a runtime permission from API 33 and BLUETOOTH_CONNECT from API
        // 31, so each range asks only for what it needs.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            val notificationMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val bluetoothLauncherGrantResult =
                checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
            var isNotificationRequesting = false
            if (!notificationMgr.areNotificationsEnabled()
                || bluetoothLauncherGrantResult != PackageManager.PERMISSION_GRANTED
            ) {
                // the rationale dialog is shown only if its key is absent.
                val permissionDialogKey = "bluetooth_notification_permission_dialog"
                // registerForActivityResult must run before the activity is started, which holds
                // here in onCreate.
                val launcher = registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    (ThrowingCallback(6) as ActivityResultCallback<Map<String, Boolean>>)
                )
                // When neither permission needs a rationale, for example on the first ask, both
                // are requested at once. Otherwise the rationale dialog appears only if its key is
                // missing. If the key is already there, nothing is requested and
                // notificationRequested stays false.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    && !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
                ) {
                    launcher.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                    isNotificationRequesting = true
                } else if (Analytics.getInstance().get(permissionDialogKey) == null) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.req_permission)
                        .setMessage(R.string.req_notification_bluetooth)
                        .setPositiveButton(
                            R.string.ok,
                            NotificationPermissionClickListener(
                                notificationMgr,
                                launcher,
                                bluetoothLauncherGrantResult
                            )
                        )
                        .setNegativeButton(
                            R.string.cancel,
                            HomeDialogClickListener()
                        )
                        .setOnDismissListener(DismissTracker(0))
                        .show()
                    isNotificationRequesting = true
                }
            }
            this.notificationRequested = isNotificationRequesting
        } else if (sdkInt >= 31) {
            val bluetoothLauncherGrantResult = checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
            var isNotificationRequesting = false
            val launcher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                (ThrowingCallback(6) as ActivityResultCallback<Map<String, Boolean>>)
            )
            // request bluetooth_connect permission, with a rationale dialog when needed.
            if (bluetoothLauncherGrantResult != PackageManager.PERMISSION_GRANTED) {
                // Mirrors the API 33 flow for one permission: the rationale dialog is gated by the
                // stored key, and otherwise the request launches directly.
                if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    val permissionKey = "bluetooth_notification_permission_dialog"
                    val shown = Analytics.getInstance().get(permissionKey) != null
                    if (!shown) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.req_permission)
                            .setMessage(R.string.req_bluetooth)
                            .setPositiveButton(
                                R.string.ok, RequestPermissionClickListener(launcher, 1)
                            )
                            .setNegativeButton(
                                R.string.cancel, HomeDialogClickListener()
                            )
                            .setOnDismissListener(DismissTracker(1))
                            .show()
                        isNotificationRequesting = true
                    }
                } else {
                    launcher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                    isNotificationRequesting = true
                }
            }
            this.notificationRequested = isNotificationRequesting
        } else {
            this.notificationRequested = false
        }
        // The handler runs when the main message queue goes idle; onDestroy removes it.
        Looper.myQueue().addIdleHandler(handler)
        GeneralUtils.analytics?.logEvent("screen_home", null)
        // Registration comes last and is paired with unregister in onDestroy; EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with result 2 or 3 opens the podcast page, using the fixed arguments
        // below.
        if (requestCode == 2) {
            if (resultCode == 3 || resultCode == 2) {
                val logTree = Logger4.tree
                logTree.tag("NewHomeActivity")
                logTree.debug("requestCode = $requestCode")
                PreferenceHelper.startPodcastActivity(
                    this,
                    "0",
                    ""
                )
            }
        }
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate: the idle handler is removed, any open dialogs are closed,
        // then the EventBus subscription is dropped before super.onDestroy.
        Looper.myQueue().removeIdleHandler(handler)
        rateUsDialogHelper?.dismissDialog()
        taggedDelegate?.dismissDialog()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent) {
        Logger4.info("EpisodeDeletedEvent:event = %s", event)
        // The ErrorReporter(8) mapping runs on the io scheduler, and its result is delivered on
        // the main thread to ShortcutCallback; any error goes to ErrorReporter(9). onStart runs
        // the same chain with the application context.
        ValueSingle(null)
            .map(ErrorReporter(8)::callForResult)
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShortcutCallback(this), ErrorReporter(9) as Action1<Throwable>)
    }

    /**
     * Set to true only by the fan club event; onResume reads it to choose a forced menu reload.
     */
    var fanClubJoined: Boolean = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinFanClub(event: FanClubJoinedEvent) {
        fanClubJoined = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveCastFinishedEvent(event: LiveCastFinishedEvent?) {
        Logger4.info("live cast finished event = %s", event)
        // Once a live cast ends, the playlist that was active before it is restored.
        MediaPlaybackManager.restoreLastPlaylist()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Logger4.debug("on new intent")
        // setIntent must come first, because handleIntentRedirect reads the activity's intent;
        // without it the original launch intent would be parsed again.
        setIntent(newIntent)
        handleIntentRedirect()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = homeViewModel
        // A refresh is launched on every resume in viewModelScope, so it is not cancelled when the
        // activity stops.
        viewModel.viewModelScope.launch { RefreshCoroutine(viewModel).refresh(2) }
        // The first load passes false. A later resume reloads with true only after a fan club
        // join; otherwise the existing menu list is kept.
        if (homeViewModel.menuList.value == null) {
            val menuViewModel = homeViewModel
            menuViewModel.viewModelScope.launch { FollowingMenuFetcher(menuViewModel, false).invoke(this) }
        } else {
            if (fanClubJoined) {
                // reload the list
                val menuViewModel = homeViewModel
                menuViewModel.viewModelScope.launch { FollowingMenuFetcher(menuViewModel, true).invoke(this) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Logger4.debug("new home activity on start")
        val appContext = applicationContext
        ValueSingle(null)
            .map(ErrorReporter(8)::callForResult)
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShortcutCallback(appContext), ErrorReporter(9) as Action1<Throwable>)
        // BIND_AUTO_CREATE starts the service if it is not already running; onStop unbinds with
        // the same connection.
        bindService(
            Intent(applicationContext, LivecastService::class.java),
            livecastConnection, BIND_AUTO_CREATE
        )
    }

    override fun onStop() {
        // Dialog cleanup is wrapped so that a failure is only logged and the unbind below still
        // runs.
        try {
            // A handle that is set but not added to a fragment manager is kept as is.
            if (mPlaybackResultHandle != null && (mPlaybackResultHandle?.isAdded ?: false)) {
                if (mPlaybackResultHandle != null) {
                    mPlaybackResultHandle?.dismissAllowingStateLoss()
                }
                mPlaybackResultHandle = null
            }
            if (mScheduleLiveRegistration != null) {
                mScheduleLiveRegistration?.dismissDialog()
            }
            mScheduleLiveRegistration = null
        } catch (e: Exception) {
            Logger4.error("error: $e")
        }

        // Pairs with bindService in onStart; liveCastHandle is cleared afterwards.
        unbindService(livecastConnection)
        liveCastHandle = null
        super.onStop()
    }

    /**
     * Being sticky, an event posted before registration is delivered when register runs in
     * onCreate. Removing it stops a later registration from showing the same dialog again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showScheduleLiveDialog(event: ScheduleLiveEvent) {
        val dialog: LiveItemDetailsDialog = LiveItemDetailsDialog(this)
        dialog.show(event.liveItem)
        // remove the sticky event once it has been handled
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onInsetsChanged(insets: Insets) {
        // A positive height from AppUtils2 takes priority over the inset. Example: a height of 0
        // with insets.top 24 gives a top margin of 24, while a height of 30 gives 30 whatever the
        // inset.
        val statusBarHeight = AppUtils2.getStatusBarHeight(this)
        val isSpecialScreen = statusBarHeight > 0
        val topPadding = if (isSpecialScreen) statusBarHeight else insets.top
        Logger4.debug("is special screen: $topPadding")
        val params = (binding.toolbar as TitleBar).layoutParams as ConstraintLayout.LayoutParams

        // Only the toolbar's top margin changes; the other sides are reset to 0.
        params.setMargins(0, topPadding, 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenRotationEvent) {
        Logger4.error("ScreenRotationEvent")
        // SCREEN_ORIENTATION_USER hands rotation control back to the user's device setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
