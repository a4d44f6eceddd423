/*
 * Hosts the app's home screen: a five-tab TabLayout drives a ViewPager2 whose swipe input is off,
 * with a title bar above and mini live-room and mini player views below. onCreate binds the
 * layout, builds the tabs, subscribes to nine HomeViewModel LiveData streams, handles the
 * launching intent, may ask for notification and Bluetooth permissions, adds an idle handler and
 * registers for bus events. handleIntent runs again from onNewIntent, reading the intent's extras
 * and either opening another screen or selecting a tab. Resources taken in onCreate (idle handler,
 * bus registration) are released in onDestroy, and dialogs shown here are dismissed in onStop or
 * onDestroy.
 */
package com.elrinix.app.podcast.ui.home

import rx.android.schedulers.AndroidSchedulers
import unnamed.LogUtils
import E0.LoadingDialogHolder
import F3.HomeRunnable
import H0.RxCallbacks
import H5.SubscriptionState
import H6.PreferenceHelper
import I5.LayoutBinding
import K5.EpisodeDeletedEvent
import K5.JoinFanClubEvent
import K5.LiveCastFinishedEvent
import K5.ScheduleLiveEvent
import K5.ScreenRotationEvent
import M0.CallbackLambda
import R6.AppHelper
import R6.DialogController
import R6.DialogRegistry
import R6.OrientationHelper
import unnamed.TokenStorage
import R6.StatusBarHelper
import com.elrinix.app.podcast.utils.RxSchedulers
import U5.PlaybackManager
import W8.EventDispatcher
import Y5.FirebaseDbState
import unnamed.Logger2
import Z5.BaseActivity
import Z5.DialogClickHandler
import a6.HomePagerAdapter
import a9.RxSource
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import b6.CreationExtrasLambda
import b6.UiActions
import b6.ViewModelStoreLambda
import com.google.android.material.tabs.TabLayout
import com.google.protobuf.u_2
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.ui.categories.AddUrlActivity
import com.elrinix.app.podcast.ui.categories.TopicListActivity
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity
import com.elrinix.app.podcast.widget.MiniLiveRoomView
import com.elrinix.app.podcast.widget.MiniPlayerView
import com.elrinix.app.podcast.widget.TitleBar
import d6.LiveDataObserver
import d6.RxFunction
import f6.ScheduleLiveDialog
import j9.SingleValueSource
import kotlinx.coroutines.launch
import l6.ExtraViewModelFactoryProducer
import l6.HomeActivityLambda
import l6.HomeDialogFragment
import l6.HomeExtraViewModel
import l6.HomeIdleHandler
import l6.HomeLazyFactory
import l6.HomePageChangeCallback
import l6.HomeTitleBarListener
import l6.HomeViewFactory
import l6.HomeViewModel
import l6.HomeViewModelFactoryProducer
import l6.MenuListLoadJob
import l6.PermissionDialogClick
import l6.PermissionDialogDismiss
import l6.ResumeRefreshJob
import unnamed.SchedulerProvider
import o6.FanClubNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHomeActivity : BaseActivity() {
    /**
     * Position of the current tab; updateTitleBar switches on it to decide title bar visibility,
     * title and buttons.
     */
    var tabIndex: Int = 0
    /**
     * Holds a dialog whose field b is cast to AlertDialog and dismissed in onDestroy if it is not
     * null.
     */
    var dialogHolder: u_2? = null
    /**
     * Its dialog is dismissed and cleared in onDestroy so no dialog window outlives the activity.
     */
    var dialogFragment: DialogController? = null
    /**
     * Read by onActivityResult to choose which podcast to open; null or an empty podcast list
     * falls back to id "0".
     */
    var userProfileInfo: UserProfileInfo? = null
    var loadingDialogHolder: LoadingDialogHolder? = null
    /**
     * Dismissed in onStop only while it is still added, then set back to null.
     */
    var lazyState: HomeDialogFragment? = null
    /**
     * True when onCreate either launched a permission request or showed the explanation dialog.
     */
    var permissionRequested = false
    /**
     * Found inside the custom view of the tab at index 4; stays null until that tab is built in
     * onCreate.
     */
    var tabDotView: View? = null
    /**
     * Set by JoinFanClubEvent; onResume then reloads an already loaded menu list with true as its
     * second argument.
     */
    var joinedFanClub = false
    /**
     * Assigned in onCreate before anything reads it, so onAttachedToWindow and updateTitleBar
     * depend on onCreate having run first.
     */
    lateinit var mBinding: LayoutBinding

    /**
     * Created on first access through ViewModelLazy, with store, factory and creation-extras
     * supplied by the lambdas given here.
     */
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ViewModelStoreLambda(this, 3),
        HomeViewModelFactoryProducer(this),
        CreationExtrasLambda(this, 3)
    )
    val auxViewModel: HomeExtraViewModel by ViewModelLazy(
        HomeExtraViewModel::class,
        ViewModelStoreLambda(this, 4),
        ExtraViewModelFactoryProducer(this),
        CreationExtrasLambda(this, 4)
    )

    /**
     * Filled by handleIntent from the "redirect_to" extra, or "" when absent; the "" value reaches
     * the else branch of the redirect switch.
     */
    var redirect: String = ""
    var searchQuery: String = ""
    /**
     * Filled by handleIntent from the "podcast_id" and "podcast_id_tag" extras; the podcast
     * redirect branch reads the extras again itself.
     */
    var podcastId: String = ""
    var podcastIdTag: String = ""
    val homeLazy = lazy(HomeLazyFactory.INSTANCE)
    /**
     * Its length of five sets how many tabs onCreate builds; entry i is the icon for tab i, except
     * tab 2, which does not set an icon.
     */
    val tabIconIds: IntArray = intArrayOf(2131231041, 2131233359, 2131233473, 2131233443, 2131233273)
    /**
     * Passed to tab.setText for every tab, including tab 2.
     */
    val tabTextIds: IntArray = intArrayOf(2132017522, 2132017768, 2132017476, 2132018577, 2132018460)
    /**
     * Label shown inside the custom tab views and used as the title in updateTitleBar; entry 2 is
     * 0 because the tab 2 custom view never reads it.
     */
    val tabLabelIds: IntArray = intArrayOf(2132017522, 2132017768, 0, 2132018577, 2132018460)
    /**
     * Created on first access through getLazyView and then reused for later calls.
     */
    val lazyView = lazy(HomeViewFactory(this, 1))
    /**
     * Added to the main looper's idle queue in onCreate and removed in onDestroy, so it never
     * stays queued after this activity is destroyed.
     */
    val idleHandler = HomeIdleHandler(this)

    /**
     * Only request code 2 with result code 2 or 3 is handled; it opens the first podcast in
     * userProfileInfo through PreferenceHelper.openPodcast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && (resultCode == 3 || resultCode == 2)) {
            val tree: Logger2 = LogUtils.tree
            tree.tag(logTag)
            tree.log(4, "requestCode = " + requestCode)
            val info = userProfileInfo
            val id: String
            val idTag: String
            // Both null checks matter: without a profile or podcast list, indexing would fail, so
            // the fallback id "0" with an empty tag is used.
            if (info != null && info.podcasts != null) {
                if (userProfileInfo!!.podcasts.size > 0) {
                    id = (userProfileInfo!!.podcasts[0] as Podcast).id
                    idTag = (userProfileInfo!!.podcasts[0] as Podcast).id_tag
                } else {
                    id = "0"
                    idTag = ""
                }
            } else {
                id = "0"
                idTag = ""
            }
            // With an empty list this call gets ("0", ""); otherwise it gets the first podcast's
            // id and id_tag.
            PreferenceHelper.openPodcast(this, id, idTag)
        }
    }

    /**
     * Pushes the title bar down by the top inset so it is not drawn under a cutout or status area;
     * mBinding must already be set by onCreate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val topInset = AppHelper.getTopInset(this)
        LogUtils.debug("is special screen: " + topInset)
        val layoutParams = (mBinding.titleBar as TitleBar).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, topInset, 0, 0)
    }

    /**
     * Ordered steps: apply any theme change, call super, bind views, build tabs, observe LiveData,
     * handle the intent, ask for permissions, then register the idle handler and the event bus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {
            // When launched with "uimode_change", the stored theme mode (default -1) is applied
            // before super.onCreate, so AppCompat creates the activity with that night mode.
            if (intent.getBooleanExtra("uimode_change", false)) {
                val themeMode = TokenStorage.getInt2(this, -1, "elrinix_theme_mode")
                LogUtils.debug("night mode helper get pb theme mode = %d", themeMode)
                AppCompatDelegate.setDefaultNightMode(themeMode)
                delegate.localNightMode = themeMode
            }
            LogUtils.debug("in new home activity:intent=%s", intent.toString())
        }
        // The intent is read without a null check after this point, so an activity without an
        // intent would fail here.
        super.onCreate(savedInstanceState)
        val countryChanged = intent.getStringExtra("podcast_country_changed")
        val tree: Logger2 = LogUtils.tree
        tree.tag(logTag)
        tree.log(4, "country changed = %s", countryChanged)

        val view = layoutInflater.inflate(2131558487, null, false)
        // Holds the ID of the view being looked up, so if a lookup returns null the exception
        // below names that view.
        var missingId = 2131362276
        // Returns null from the block as soon as any required child view is missing; missingId is
        // then that child's ID.
        val binding: LayoutBinding? = run bind@{
            val anchorView = ViewBindings.findChildViewById<View>(view, 2131362276) ?: return@bind null
            val rootLayout = view as ConstraintLayout
            missingId = 2131362960
            val bottomContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, 2131362960) ?: return@bind null
            missingId = 2131363179
            val miniLiveRoomView =
                ViewBindings.findChildViewById<MiniLiveRoomView>(view, 2131363179) ?: return@bind null
            missingId = 2131363181
            val miniPlayerView =
                ViewBindings.findChildViewById<MiniPlayerView>(view, 2131363181) ?: return@bind null
            missingId = 2131363657
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363657) ?: return@bind null
            missingId = 2131363731
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131363731) ?: return@bind null
            missingId = 2131364353
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131364353) ?: return@bind null
            missingId = 2131364355
            val viewStub = ViewBindings.findChildViewById<ViewStub>(view, 2131364355) ?: return@bind null
            LayoutBinding(
                rootLayout,
                anchorView,
                rootLayout,
                bottomContainer,
                miniLiveRoomView,
                miniPlayerView,
                tabLayout,
                titleBar,
                viewPager,
                viewStub,
                4
            )
        }
        // Fails fast with the missing view's resource name instead of continuing with a half-bound
        // layout.
        if (binding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        mBinding = binding
        // setContentView must run before onContentViewSet and before any binding view is used
        // below.
        setContentView(binding.root)
        onContentViewSet()
        StatusBarHelper.setStatusBarColor(this, 2131099932)
        // With user input disabled, pages do not follow swipes; they change only when code sets
        // them, for example from tab selection.
        val adapter = HomePagerAdapter(this, 0)
        (mBinding.viewPager as ViewPager2).adapter = adapter
        (mBinding.viewPager as ViewPager2).isUserInputEnabled = false

        val icons = tabIconIds
        for (index in icons.indices) {
            val tab = (mBinding.tabLayout as TabLayout).newTab()
            val customView: View
            // Tab 2 uses its own layout and skips the icon and label setup; tab 4 uses a layout
            // with a dot view; the others share one layout.
            if (index == 2) {
                customView = layoutInflater.inflate(2131559080, mBinding.tabLayout as TabLayout, false)
            } else {
                if (index == 4) {
                    customView = layoutInflater.inflate(2131559082, mBinding.tabLayout as TabLayout, false)
                    tabDotView = customView.findViewById<View>(2131364317)
                } else {
                    customView = layoutInflater.inflate(2131559081, mBinding.tabLayout as TabLayout, false)
                }
                customView.findViewById<ImageView>(2131362778).setImageResource(icons[index])
                customView.findViewById<TextView>(2131364269).visibility = View.VISIBLE
                customView.findViewById<TextView>(2131364269).setText(tabLabelIds[index])
            }
            // setText is still applied after the custom view, so every tab carries its text even
            // when the custom view does not show it.
            tab.setCustomView(customView)
            tab.setText(tabTextIds[index])
            (mBinding.tabLayout as TabLayout).addTab(tab)
        }
        (mBinding.tabLayout as TabLayout).addOnTabSelectedListener(E3.TabSelectionListener(this, 2))
        (mBinding.viewPager as ViewPager2).registerOnPageChangeCallback(HomePageChangeCallback(this))
        // Called once here so the title bar matches tabIndex 0 before any tab change arrives.
        updateTitleBar()
        (mBinding.titleBar as TitleBar).setListener(HomeTitleBarListener(this))

        LogUtils.debug(
            "read db state: initializing = " + FirebaseDbState.initializing
                    + ", initializationFailed = " + FirebaseDbState.initializationFailed
        )
        // Shows the database failure dialog at most once: the stored flag is set right after
        // showing, so later launches skip it.
        if (FirebaseDbState.initializationFailed
            && !TokenStorage.getBoolean2(this, "show_msg_of_firebase_db_initialization_failed", false)
        ) {
            UiActions.showDbInitFailedDialog(this)
            TokenStorage.putBoolean(this, "show_msg_of_firebase_db_initialization_failed", true)
        }
        // The nine observers are bound to this activity's lifecycle and differ only in the index
        // passed to HomeActivityLambda.
        homeViewModel.userProfile.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 2)))
        homeViewModel.unreadMessageCount.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 3)))
        homeViewModel.unreadNotificationCount.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 4)))
        homeViewModel.liveRoomState.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 5)))
        homeViewModel.errorMessage.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 6)))
        homeViewModel.newEpisodeCount.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 7)))
        homeViewModel.fanClubInfo.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 8)))
        homeViewModel.menuList.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 9)))
        homeViewModel.scheduledLives.observe(this, LiveDataObserver(8, HomeActivityLambda(this, 10)))
        // Handles the launch intent after the observers are attached, so any tab selection it
        // makes happens on fully built tabs.
        handleIntent()

        // Asks for notification / bluetooth permissions; the flag records whether a request or dialog was shown
        val sdkInt = Build.VERSION.SDK_INT
        // Stays false on SDK below 31 and whenever no request or dialog was started below.
        var requested = false
        // On SDK 33 and up, nothing happens when notifications are enabled and the value from
        // io.agora.rtc2.internal.a.c is 0; otherwise a request or dialog follows.
        if (sdkInt >= 33) {
            val manager = getSystemService("notification") as NotificationManager
            val bluetoothState = io.agora.rtc2.internal.a.c(this)
            if (!(manager.areNotificationsEnabled() && bluetoothState == 0)) {
                // registerForActivityResult is called during onCreate, which the Activity Result
                // API requires before the activity is started.
                val launcher = registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    CallbackLambda(8)
                )
                // When both checks return false, the system prompt is launched for both
                // permissions at once; otherwise an explanation dialog is shown.
                if (!io.agora.rtc2.internal.a.r(this) && !io.agora.rtc2.internal.a.u(this)) {
                    launcher.launch(
                        arrayOf("android.permission.POST_NOTIFICATIONS", "android.permission.BLUETOOTH_CONNECT")
                    )
                    requested = true
                } else if (DialogRegistry.getInstance().find("bluetooth_notification_permission_dialog") == null) {
                    // The positive button receives the manager, launcher and Bluetooth value, so
                    // it can repeat the request from the dialog.
                    AlertDialog.Builder(this).setTitle(2132018545)
                        .setMessage(2132018544)
                        .setPositiveButton(2132018357, PermissionDialogClick(manager, launcher, bluetoothState, 0))
                        .setNegativeButton(2132017325, DialogClickHandler(8))
                        .setOnDismissListener(PermissionDialogDismiss(1))
                        .show()
                    requested = true
                }
            }
        } else if (sdkInt >= 31) {
            // On SDK 31 and 32 only Bluetooth is checked; the launcher is registered even when no
            // request follows.
            val bluetoothState = io.agora.rtc2.internal.a.c(this)
            val launcher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                CallbackLambda(8)
            )
            // A Bluetooth value of 0 skips both the request and the dialog.
            if (bluetoothState != 0) {
                // When io.agora.rtc2.internal.a.u returns false, the system prompt is launched
                // directly; otherwise the explanation dialog is shown if none is registered.
                if (!io.agora.rtc2.internal.a.u(this)) {
                    launcher.launch(arrayOf("android.permission.BLUETOOTH_CONNECT"))
                    requested = true
                } else if (DialogRegistry.getInstance().find("bluetooth_notification_permission_dialog") == null) {
                    AlertDialog.Builder(this).setTitle(2132018545)
                        .setMessage(2132018543)
                        .setPositiveButton(2132018357, com.facebook.login.f(launcher, 7))
                        .setNegativeButton(2132017325, DialogClickHandler(7))
                        .setOnDismissListener(PermissionDialogDismiss(0))
                        .show()
                    requested = true
                }
            }
        }
        // Written once, after both SDK branches have run.
        permissionRequested = requested
        Looper.myQueue().addIdleHandler(idleHandler)
        val analytics = AppHelper.analytics
        analytics?.logEvent("screen_home", null)
        // Registration is paired with unregister in onDestroy; without it the @Subscribe methods
        // below never receive events.
        EventDispatcher.getDefault().register(this)
    }

    /**
     * Undoes onCreate's registrations and dismisses dialogs this activity owns before the base
     * class tears down.
     */
    override fun onDestroy() {
        Looper.myQueue().removeIdleHandler(idleHandler)
        // The dialog reference is cleared after dismissal so the controller no longer holds a
        // dismissed dialog.
        val controller = dialogFragment
        if (controller != null) {
            val dialog = controller.dialog
            if (dialog != null) {
                dialog.dismiss()
                controller.dialog = null
            }
        }
        val holder = dialogHolder
        if (holder != null) {
            val dialog = holder.b as AlertDialog?
            dialog?.dismiss()
        }
        EventDispatcher.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; the mapping step runs on the IO scheduler and the result is
     * delivered back on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent?) {
        LogUtils.info("EpisodeDeletedEvent:event = %s", event)
        // The same chain as onStart, except the subscriber is built with this activity instead of
        // the application context.
        SingleValueSource(null).map(RxCallbacks(1))
            .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(androidx.work.impl.e(this), RxCallbacks(2))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinFanClub(event: JoinFanClubEvent) {
        // Only sets the flag; the menu reload itself waits for the next onResume.
        joinedFanClub = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveCastFinishedEvent(event: LiveCastFinishedEvent?) {
        LogUtils.info("live cast finished event = %s", event)
        // Delivered on the main thread when a live cast ends.
        PlaybackManager.clearLivePlayback()
    }

    /**
     * Each resume launches ResumeRefreshJob; the menu list loads with false when it has no value
     * yet, or reloads with true once it has a value and joinedFanClub is set.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = homeViewModel
        viewModel.viewModelScope.launch(block = ResumeRefreshJob(viewModel, null))
        if (homeViewModel.menuList.value == null) {
            val menuViewModel = homeViewModel
            menuViewModel.viewModelScope.launch(block = MenuListLoadJob(menuViewModel, false, null))
        } else if (joinedFanClub) {
            val menuViewModel = homeViewModel
            menuViewModel.viewModelScope.launch(block = MenuListLoadJob(menuViewModel, true, null))
        }
    }

    /**
     * Each start runs the mapping step on the IO scheduler and delivers the result on the main
     * thread to a subscriber built with the application context.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.debug("new home activity on start")
        val appContext = applicationContext
        SingleValueSource(null).map(RxCallbacks(1))
            .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(androidx.work.impl.e(appContext), RxCallbacks(2))
    }

    /**
     * Closes the dialog fragment before super.onStop.
     */
    override fun onStop() {
        try {
            val fragment = lazyState
            if (fragment != null && fragment.isAdded) {
                // dismissAllowingStateLoss is used because a plain dismiss can throw after
                // instance state has been saved, which may already have happened by onStop.
                lazyState?.dismissAllowingStateLoss()
                lazyState = null
            }
        } catch (e: Exception) {
            LogUtils.error("error: " + e)
        }
        super.onStop()
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showScheduleLiveDialog(event: ScheduleLiveEvent) {
        // The dialog shows the event's payload.
        ScheduleLiveDialog(this).show(event.payload)
        // Drops the sticky event once it has been shown
        val dispatcher = EventDispatcher.getDefault()
        // Locks the same sticky map the bus uses, so a concurrent post cannot interleave with the
        // check and removal.
        synchronized(dispatcher.stickyEvents) {
            // Removes only if the stored event equals this one, so a newer ScheduleLiveEvent
            // posted meanwhile is kept for later delivery.
            if (event == dispatcher.stickyEvents[ScheduleLiveEvent::class.java]) {
                dispatcher.stickyEvents.remove(ScheduleLiveEvent::class.java)
            }
        }
    }

    /**
     * Reads the current intent, so onNewIntent must call setIntent first; every path that does not
     * return early ends in AppHelper.afterRedirect.
     */
    fun handleIntent() {
        // Each field falls back to "" when its extra is absent, so later checks compare strings
        // and never meet null.
        redirect = intent.getStringExtra("redirect_to") ?: ""
        searchQuery = intent.getStringExtra("query") ?: ""
        podcastId = intent.getStringExtra("podcast_id") ?: ""
        podcastIdTag = intent.getStringExtra("podcast_id_tag") ?: ""
        val tree: Logger2 = LogUtils.tree
        tree.tag(logTag)
        tree.log(
            4,
            "on on new intent redirect = %s, search query = %s, mPdcId = %s, mPdcIdTag = %s",
            redirect,
            searchQuery,
            podcastId,
            podcastIdTag
        )
        val uri = intent.data
        // A payment-success deep link takes precedence over redirect_to: it is handled and the
        // method returns without the redirect switch or afterRedirect.
        if (uri != null && "success" == uri.getQueryParameter("action")) {
            val pid: String? = uri.getQueryParameter("pid")
            val tag: String? = uri.getQueryParameter("id_tag")
            LogUtils.debug("premium/success:uri=%s", uri)
            // Without pid the link is still consumed but nothing opens; id_tag may be null and is
            // passed on as null.
            if (pid != null) {
                SubscriptionState.markPremium(pid)
                val i = Intent(this@NewHomeActivity, PodcastActivity::class.java)
                i.addFlags(536870912)
                i.putExtra("podcast_id", pid)
                i.putExtra("id_tag", tag)
                i.putExtra("from", "")
                startActivity(i)
            }
            return
        }
        LogUtils.debug("handle shortcuts: redirect = " + redirect)
        // Example: redirect "downloaded-episodes" opens the downloads screen and then reaches
        // afterRedirect; redirect "open-category" returns before afterRedirect.
        when (redirect) {
            "new-episodes" -> {
                startActivity(
                    Intent(
                        this@NewHomeActivity,
                        UnplayedActivity::class.java
                    )
                )
            }

            "downloaded-episodes" -> {
                val i = Intent(this@NewHomeActivity, EpisodeDownloadsActivity::class.java)
                startActivity(i)
            }

            "search-podcast", "open-search" -> {
                // Tab 3 is selected every time; the posted runnable runs 100 ms later, and only
                // when a query was given.
                LogUtils.debug("go to search page: mQuery is = " + searchQuery)
                (mBinding.tabLayout as TabLayout).getTabAt(3)?.select()
                if (searchQuery.length > 0) {
                    (mBinding.tabLayout as TabLayout).postDelayed(
                        HomeRunnable(this@NewHomeActivity, 15),
                        100L
                    )
                }
                // Returns early, so search redirects never reach afterRedirect.
                return
            }

            "play-history" -> {
                val i = Intent(this@NewHomeActivity, PlayHistoryOnFirebaseActivity::class.java)
                startActivity(i)
            }

            "play-podcast", "open-podcast" -> {
                // Both extras are read again here and both must be present; if either is missing
                // the method returns before afterRedirect.
                val mPdcId = intent.getStringExtra("podcast_id")
                val mPdcTag = intent.getStringExtra("podcast_id_tag")
                if (mPdcId == null || mPdcTag == null) return
                PreferenceHelper.openPodcast(
                    this@NewHomeActivity,
                    mPdcId,
                    mPdcTag
                )
            }

            "open-episode" -> {
                val mEpId = intent.getStringExtra("episode_id")
                val mEpTag = intent.getStringExtra("episode_id_tag")
                if (mEpId == null || mEpTag == null) return
                PlaybackManager.openEpisode(this@NewHomeActivity, mEpId, mEpTag)
            }

            "open-live" -> {
                val mLiveChannelId = intent.getStringExtra("channel_id")
                val mLiveTaskId = intent.getStringExtra("task_id")
                // Both the channel id and the task id must be present, but only the task id is
                // passed on.
                if (mLiveChannelId == null || mLiveTaskId == null) return
                UiActions.openLiveTask(this@NewHomeActivity, mLiveTaskId, null)
            }

            "open-feed" -> {
                // Needs the intent's data URI; without one, nothing opens and afterRedirect is
                // skipped.
                if (intent.data == null) {
                    return
                }
                val url = intent.data!!
                LogUtils.debug("0 add url activity: data = " + url)
                val i = Intent(this@NewHomeActivity, AddUrlActivity::class.java)
                i.setData(url)
                startActivity(i)
            }

            "open-category" -> {
                // The category screen opens only when category_id is present, and afterRedirect is
                // skipped in both cases.
                val cateId = intent.getStringExtra("category_id")
                if (cateId != null) {
                    TopicListActivity.start(this@NewHomeActivity, "", cateId)
                }
                return
            }

            "open-fan-club" -> {
                // A missing user_id extra reads as 0; only a missing user_id_tag stops the
                // navigation.
                val userId = intent.getIntExtra("user_id", 0)
                val userIdTag = intent.getStringExtra("user_id_tag")
                LogUtils.debug("in home go to fan club: user id = " + userId + ", user id tag = " + userIdTag)
                if (userIdTag == null) return

                FanClubNavigator.open(
                    this@NewHomeActivity,
                    "",
                    userId,
                    userIdTag,
                    null,
                    null,
                    null
                )
            }

            else -> {
                // Also reached for an empty redirect: tab 1 is selected only when the stored
                // "person_homepage_settings" is 1 or redirect is "follow"; example: redirect ""
                // with setting 0 returns without changing tabs.
                if (TokenStorage.getInt2(this@NewHomeActivity, 0, "person_homepage_settings") != 1
                    && redirect != "follow"
                ) {
                    return
                }
                (mBinding.tabLayout as TabLayout).getTabAt(1)?.select()
                // This branch never reaches afterRedirect, whether or not a tab was selected.
                return
            }
        }
        // Reached only by branches that started another screen or navigation.
        AppHelper.afterRedirect(this@NewHomeActivity)
    }

    /**
     * Reads tabIndex and mBinding; tab 3 calls showLazyView while every other tab calls
     * setLazyFlag.
     */
    fun updateTitleBar() {
        when (tabIndex) {
            0 -> {
                setLazyFlag()
                (mBinding.titleBar as TitleBar).visibility = View.GONE
            }

            // Tab 1 hides the bar when the menu list contains "live_post"; with no list yet, or
            // without that entry, it shows the bar with its own title.
            1 -> {
                LogUtils.debug(
                    "menu list in home: menu list = %s",
                    homeViewModel.menuList.value
                )
                setLazyFlag()
                val menuList = homeViewModel.menuList.value as List<*>?
                if (menuList != null && menuList.contains("live_post")) {
                    (mBinding.titleBar as TitleBar).visibility = View.GONE
                } else {
                    (mBinding.titleBar as TitleBar).setTitle(R.string.live_radio_content_desc)
                    (mBinding.titleBar as TitleBar).visibility = View.VISIBLE
                    (mBinding.titleBar as TitleBar).hideThirdBtn()
                    (mBinding.titleBar as TitleBar).hideTvRightBtn()
                }
            }

            3 -> {
                (mBinding.titleBar as TitleBar).visibility = View.GONE
                showLazyView()
            }

            else -> {
                // Covers every tab index except 0, 1 and 3; the right button is disabled for all
                // of them.
                setLazyFlag()
                (mBinding.titleBar as TitleBar).visibility = View.VISIBLE
                (mBinding.titleBar as TitleBar).showBottomLine(tabIndex != 0)
                (mBinding.titleBar as TitleBar).hideThirdBtn()
                (mBinding.titleBar as TitleBar).hideTvRightBtn()
                (mBinding.titleBar as TitleBar).rightBtn.isEnabled = false
                // Example: tabIndex 2 gives titleIndex 3, so the title comes from tabLabelIds[3].
                val current = tabIndex
                // The label array has no entry to skip for the tabs after index 2
                val titleIndex = if (current >= 2) current + 1 else current
                if (current != 0) {
                    // Tab 2 gets a text right button and a third button; other indices in this
                    // branch clear the right button image and set only the title.
                    if (current != 2) {
                        (mBinding.titleBar as TitleBar).rightBtn.setImageResource(0)
                        (mBinding.titleBar as TitleBar).setTitle(tabLabelIds[titleIndex])
                    } else {
                        (mBinding.titleBar as TitleBar).setRightBtnText(resources.getString(R.string.msg_center_write_msg_btn))
                        (mBinding.titleBar as TitleBar).showThirdBtn(R.drawable.icon_mark_as_read)
                        (mBinding.titleBar as TitleBar).setTitle(tabLabelIds[titleIndex])
                    }
                } else {
                    (mBinding.titleBar as TitleBar).setTitle("")
                }
            }
        }
    }

    /**
     * Delivered on the main thread; the orientation settings are applied to this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenRotationEvent?) {
        LogUtils.error("ScreenRotationEvent")
        OrientationHelper.apply(this)
    }

    /**
     * An activity that already exists receives later launches here instead of in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.debug("on new intent")
        // setIntent must come first, because handleIntent reads the activity's intent property;
        // without it the previous intent's extras would be used again.
        setIntent(intent)
        handleIntent()
    }

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0

        @JvmStatic
        fun refreshUserProfile(activity: NewHomeActivity) {
            // Does nothing when not logged in; otherwise the mapping step runs on the schedulers
            // chosen by RxSchedulers.applySchedulers.
            if (AppHelper.isLoggedIn(activity)) {
                val source: RxSource = SingleValueSource(null)
                val mapped = source.map(RxFunction(24, HomeActivityLambda(activity, 0)))
                val scheduled = RxSchedulers.applySchedulers().call(mapped) as RxSource
                // The subscription is handed to the activity's addDisposable, and errors go to
                // CallbackLambda(7).
                activity.addDisposable(
                    scheduled.subscribe(RxFunction(25, HomeActivityLambda(activity, 1)), CallbackLambda(7))
                )
            }
        }

        @JvmStatic
        fun getLazyView(activity: NewHomeActivity): View {
            // The first call creates the view through HomeViewFactory; later calls return that
            // same instance.
            return activity.lazyView.value as View
        }
    }
}
