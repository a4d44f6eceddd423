/*
 * Runs the live audio room screen for hosts and audience members, in both live rooms and
 * group-recording rooms. onCreate reads the room parameters from the launching intent and builds a
 * LiveAudioViewModel through LiveRoomViewModelFactory. It then shows either the host bar or the
 * audience bar, wires listeners, adapters and LiveData observers, and registers with EventBus and
 * a headset-plug receiver. onStart and onStop start and stop the room in the view model, and
 * onDestroy undoes the registrations and releases the lazily made helpers. User actions flow from
 * the listeners, EventBus subscribers and onActivityResult into calls on mVM, so mVM has to be set
 * before anything else reads it.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.widget.Toast
import rx.subscriptions.CompositeSubscription
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.LiveTaskResult
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.widget.newguide.BottomLeftGuideByHighlight
import com.elrinix.app.podcast.widget.newguide.TopLeftGuideByHighlight
import java.io.File
import org.greenrobot.eventbus.EventBus
import androidx.activity.result.ActivityResultLauncher
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveListenersListDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityBinding
import unnamed.ActivityUtils
import unnamed.AppUtils
import unnamed.TokenStorage
import unnamed.AppUtils2
import unnamed.AudioEffectManager
import unnamed.BaseThemedActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ClosePopClickListener
import unnamed.ClosePopWindow
import unnamed.DialogHelper
import unnamed.DialogUtils
import unnamed.EditorActionListener
import io.github.rockerhieu.emojicon.EmojiconsFragment
import unnamed.EmojiconPanel
import unnamed.FollowReminderDialog
import unnamed.FollowUserEvent
import unnamed.GoldenBeansDialogHelper
import unnamed.GroupRecordingBarBinding
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import unnamed.HideLiveKeyboardEvent
import unnamed.ImageLoader2
import unnamed.JoinFanClubEvent
import unnamed.AppUtils5
import unnamed.KeyboardHeightObserver
import unnamed.KeyboardUtils
import unnamed.LiveAudioActionHandler
import unnamed.LiveAudioBackCallback
import unnamed.LiveAudioCallback
import unnamed.LiveAudioClickListener
import unnamed.LiveAudioItemClickListener
import unnamed.LazyValue
import unnamed.LiveAudioLazyValue
import unnamed.LiveAudioReceiver
import unnamed.LiveAudioRunnable
import unnamed.LiveAudioScrollListener
import unnamed.TopLikeViewModel
import unnamed.SendButtonTextWatcher
import unnamed.ScreenBinding
import unnamed.FanClubJoinFragment
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAdminManagementDialog
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveBlockListDialog
import unnamed.LiveCoHostBarBinding
import unnamed.LiveAudioMessageAdapter
import unnamed.LiveMessageListener
import unnamed.LiveAudioViewModel
import unnamed.LiveRoomViewModelFactory
import unnamed.LogUtil
import unnamed.MessageMenuDialog
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog
import unnamed.PulseAnimationController
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveDialogCallInList
import unnamed.DataTypeHolder
import unnamed.RechargeEvent
import unnamed.SendGiftEvent
import unnamed.ShareHelper
import unnamed.CoroutineUtils
import unnamed.ToolbarHelper
import unnamed.TrafficPromptHelper
import unnamed.UploadCallback

/**
 * Implements KeyboardHeightObserver so the root view's bottom margin can follow the keyboard in
 * onKeyboardHeightChanged. Implements the emoji backspace callback so the emoji panel's delete key
 * edits the message input.
 */
class LiveAudioActivity : BaseThemedActivity(), KeyboardHeightObserver, LiveMessageListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Assigned only by initViewModel, which onCreate calls before the first view-wiring line that
     * reads it. Any read before that throws UninitializedPropertyAccessException, and so does a
     * read after onCreate has returned early through one of its finish() paths.
     */
    lateinit var mVM: LiveAudioViewModel

    @JvmField
    var cachedFlag: Boolean? = null

    /** True when the host's greeting must not go out after the last comments load. */
    @JvmField var skipGreeting = false
    @JvmField
    var liveTask: LiveTask? = null
    @JvmField
    var liveTaskResult: LiveTaskResult? = null
    /**
     * Read from the launching intent; an empty or missing value makes onCreate finish at once.
     * Once the user shares, it also forms the per-room share key in shareLiveRoom.
     */
    @JvmField
    var liveRoomId: String? = null
    /**
     * Read from the intent but passed to initViewModel only when no LiveTask came with the intent.
     * launch() never sets this key, so on that path it stays null.
     */
    @JvmField
    var liveChannelId: String? = null
    /**
     * Taken from the intent with a default of false. It picks the host bar or the audience bar,
     * and it also decides which input icon and which quit texts are shown.
     */
    @JvmField
    var isHost: Boolean = false
    /**
     * A parcelled LiveTaskResult decides this through LiveTask.isGR. Without one, the intent's own
     * boolean extra is used.
     */
    @JvmField
    var isGroupRecording: Boolean = false
    /**
     * Its user_profile is handed to DataTypeHolder.showProfileDialog beside the tapped sender's
     * profile in openMessageSenderProfile.
     */
    @JvmField
    var userProfileInfo: UserProfileInfo? = null
    @JvmField
    var micAnimation: AnimationDrawable? = null
    /**
     * Holds the animation drawable of the audience badge view. onStart starts it and onStop stops
     * it, so it only runs while the screen is visible.
     */
    @JvmField
    var giftAnimation: AnimationDrawable? = null
    /** The echo warning, let go by its OK (DialogClickHandler 6). */
    @JvmField
    var closeDialog: AlertDialog? = null
    @JvmField
    var popupHelper: Runnable? = null
    @JvmField
    var firstShareKey: String? = null
    /**
     * Reloaded from TokenStorage on each audience share, under a key built from the room id, with
     * true as the default.
     */
    @JvmField
    var firstShareThisLiveTask: Boolean = true
    /**
     * onStart sets this to TokenStorage.isGuest for an audience member and to false for a host. It
     * is the flag passed to AppUtils2.startWelcomeIfGuest before mic and follow actions.
     */
    @JvmField
    var hasAllPermissions: Boolean = false
    @JvmField
    var currentMessage: RtmMessageWrapper? = null
    /**
     * Created in onCreate for rvMessage. Its messages list is the one indexed by the profile,
     * image and reply lookups below.
     */
    @JvmField
    var messageAdapter: LiveAudioMessageAdapter? = null
    /**
     * Created in onCreate with the slot count taken from resources, then bound to rvCoHost.
     */
    @JvmField
    var coHostAdapter: CoHostListAdapter? = null
    /**
     * An anonymous LiveRoomAudienceAdapter that is attached to rvSuperChat.
     */
    @JvmField
    var audienceAdapter: LiveRoomAudienceAdapter? = null
    /**
     * updateUnreadCount rebuilds this from zero on every call, so it is never a running total
     * across calls.
     */
    @JvmField
    var unreadCount: Int = 0
    /**
     * Replaced by a new ScreenBinding on each showChatPanel call, so it refers only to the latest
     * panel.
     */
    @JvmField
    var chatPanel: ScreenBinding? = null
    @JvmField
    var pendingChatPanel: ScreenBinding? = null
    // The super chat sheet's holder, replaced on each open.
    @JvmField
    var liveSuperChatDialog: ScreenBinding? = null
    // The block list sheet while it exists; a changed block list updates it.
    @JvmField
    var blockListDialog: LiveBlockListDialog? = null
    // The admin list sheet while it exists; a new admin list refreshes it.
    @JvmField
    var adminListDialog: LiveAdminManagementDialog? = null
    /**
     * Set only when no fragment tagged LiveGiftsListDialogV2 is already present, so it tracks the
     * last dialog this activity showed.
     */
    @JvmField
    var giftDialog: LiveGiftsListDialogV2? = null
    /**
     * The onActivityResult path for the background-music result calls notifyList on it after the
     * view model's music list has been refilled.
     */
    @JvmField
    var musicHelper: LiveAddMusicDialog? = null
    /** The menu sheet of one of my uploaded sound effects (rename, delete) while it is open. */
    @JvmField
    var audioEffectDialog: unnamed.DispatchHolder? = null
    /** The subscriptions of the room's last comments. */
    @JvmField
    val compositeDisposable = CompositeSubscription()
    /**
     * Cleared to null in every onStop.
     */
    @JvmField
    var joinedFlag: Boolean? = null
    /**
     * Dismissed and dropped in onStop, so a sheet never outlives the visible screen.
     */
    @JvmField
    var bottomSheet: BottomSheetDialog? = null
    @JvmField
    var autoScroll: Boolean = true
    @JvmField
    var toolbarHelper: ToolbarHelper? = null
    @JvmField
    var shareHelper: ShareHelper? = null
    @JvmField
    var overlayHelper: LiveDialogCallInList? = null
    lateinit var mBinding: ActivityBinding
    @JvmField
    var activityLauncher: ActivityResultLauncher<*>? = null
    @JvmField
    var dialogHelper: DialogHelper? = null
    @JvmField
    var listenersDialog: LiveListenersListDialog? = null

    @JvmField
    var shareDialog: AlertDialog? = null
    /**
     * Registered at most once, and only by an audience member's first share. onDestroy unregisters
     * it only for non-hosts, which matches where it is registered.
     */
    @JvmField
    var shareReceiver: LiveAudioReceiver? = null
    /**
     * Registered in onCreate for ACTION_HEADSET_PLUG and unregistered in onDestroy. The null check
     * keeps it from being registered twice.
     */
    @JvmField
    var headsetReceiver: LiveAudioReceiver? = null
    /**
     * onDestroy releases lazyTrafficPrompt only while this is true.
     */
    @JvmField
    var trafficPromptCreated: Boolean = false
    /**
     * Starts at -1 and is set to null in onDestroy.
     */
    @JvmField
    var lastScrollPosition: Int? = -1
    /** Whether the last login was a guest's upgrade (null until a login event arrives). */
    @JvmField
    var fanClubFlag: Boolean? = null
    @JvmField
    var guestStateList: SnapshotStateList<*>? = null
    /**
     * Inflated only for group-recording rooms. In any other room it stays null, which is why every
     * use goes through safe calls.
     */
    @JvmField
    var coHostViewBinding: LiveCoHostBarBinding? = null
    @JvmField
    var coHostHeaderBinding: GroupRecordingBarBinding? = null

    /**
     * Each LazyValue below wraps a LiveAudioLazyValue bound to this activity plus an integer.
     * Callers cast .value to the type they need, for example lazyAudioEffect to
     * AudioEffectManager, lazyNetworkMonitor to PulseAnimationController and lazyBackCallback to
     * LiveAudioBackCallback.
     */
    @JvmField
    val lazyTopBar: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 12))
    @JvmField
    val lazyHost: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 3))
    /**
     * An activity-scoped TopLikeViewModel from the viewModels() delegate, kept separately from
     * mVM.
     */
    @JvmField
    val viewModel: Lazy<TopLikeViewModel> = viewModels<TopLikeViewModel>()
    @JvmField
    val lazyCoHostContainer: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 4))
    @JvmField
    val lazyAudioEffect: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 5))
    @JvmField
    val lazyStatusView: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 6))
    @JvmField
    val lazyKeyboardHelper: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 7))
    @JvmField
    val lazyTrafficPrompt: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 8))
    @JvmField
    val lazyCoHostOverlay: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 9))
    @JvmField
    val lazyNetworkMonitor: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 10))
    @JvmField
    val lazyStateMap: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 11))
    @JvmField
    val lazyStatusBar: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 20))
    @JvmField
    val lazyImageMsgView: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 13))
    @JvmField
    val lazyBackHandler: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 14))
    @JvmField
    val lazyImagePreview: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 15))
    /**
     * Cast to LiveAudioBackCallback and added to onBackPressedDispatcher as the last step of
     * onCreate.
     */
    @JvmField
    val lazyBackCallback: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 1))
    @JvmField
    val lazyBackgroundGuide: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 16))
    @JvmField
    val lazyRecordingIndicator: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 17))
    @JvmField
    val lazySuperFanGiftView: LazyValue<Any?> = LazyValue(LiveAudioLazyValue(this, 18))
    /** The beans-short dialog helper (made on first use). */
    @JvmField
    var goldenBeansDialogHelper: GoldenBeansDialogHelper? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the live room of a known task (the mini live bar's tap); the room reads the task and its id from the intent. */
        @JvmStatic
        fun launch(context: Context, result: Any?, isHost: Boolean?) {
            val intent = Intent(context, LiveAudioActivity::class.java)
            // Any other non-null type throws ClassCastException here. With a null result, both the
            // task and the room id extras are null, so onCreate finds an empty room id and
            // finishes.
            intent.putExtra("live_room_param_key", result as LiveTaskResult?)
            intent.putExtra("live_room_id_param_key", result?.liveTask?.liveTaskId)
            // A null isHost is stored as false, so the room opens as audience.
            intent.putExtra("live_room_is_host", isHost ?: false)
            context.startActivity(intent)
        }

        /**
         * Asks the view model for a mic slot only when AppUtils2.startWelcomeIfGuest returns true.
         * When it returns false, only the keyboard is hidden and applyForMic is not called.
         */
        @JvmStatic
        fun handleMicRequest(activity: LiveAudioActivity) {
            if (!AppUtils2.startWelcomeIfGuest(activity, activity.hasAllPermissions)) {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                KeyboardUtils.hideKeyboard(activity.mBinding.inputtingBar.msgInputET.windowToken, manager)
                return
            }
            activity.mVM.applyForMic()
        }

        /** Sends the typed message and clears the input; with nothing typed it only hides the keyboard. */
        @JvmStatic
        fun sendMessageOrHideKeyboard(activity: LiveAudioActivity) {
            val input = activity.mBinding.inputtingBar.msgInputET
            // Trimming means input that is only whitespace, such as three spaces, becomes empty
            // and takes the hide-keyboard branch.
            val text = input.text?.toString()?.trim()
            if (text.isNullOrEmpty()) {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                KeyboardUtils.hideKeyboard(input.windowToken, manager)
                return
            }
            // The second argument is the image path; onActivityResult makes the same call with
            // null text and a file path. The reply target is cleared after the send so the next
            // message is not sent as a reply.
            activity.mVM.sendMessage(text, null)
            input.setText("")
            activity.mVM.setReplyMessage(null)
        }
    }

    /**
     * The nullable cast lets a null lazy value come back as null instead of throwing.
     */
    fun getStateMap(): SnapshotStateMap<*, *>? = lazyStateMap.value as SnapshotStateMap<*, *>?

    fun getImagePreview(): ImageView = lazyImagePreview.value as ImageView

    /**
     * Unlike getStateMap, this cast is non-null, so a null lazy value throws here.
     */
    fun getImageMsgContainer(): View = lazyImageMsgView.value as View

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        lockPortrait = true
        super.onCreate(savedInstanceState)

        // Set after super.onCreate, right before the content view is inflated.
        statusBarColorOverride = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)

        mBinding = ActivityBinding.inflate(layoutInflater)!!
        setContentView(mBinding.root)
        ActivityUtils.setupWindow(this)

        // launch() supplies only the room id, the task result and the host flag, so on that path
        // the channel id must come from the parcelled task.
        liveChannelId = intent.getStringExtra("live_channel_id_param_key")
        liveRoomId = intent.getStringExtra("live_room_id_param_key")
        liveTaskResult = intent.getParcelableExtra("live_room_param_key")
        isHost = intent.getBooleanExtra("live_room_is_host", false)
        LogUtil.info("audienceLiveTaskResult = $liveTaskResult, LiveTask.PublicType.GR")
        val result = liveTaskResult
        // A parcelled task takes precedence. The intent's group-recording extra is read only when
        // no LiveTaskResult was passed.
        isGroupRecording = if (result != null) {
            LiveTask.isGR(result.liveTask)
        } else {
            intent.getBooleanExtra("live_room_is_group_recording", false)
        }
        liveTask = liveTaskResult?.liveTask

        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log(
            "live audio activity on create:live task id = $liveRoomId, live channel id = $liveChannelId, " +
                    "is host = $isHost, isGroupRecording = $isGroupRecording"
        )

        // 检查网络
        if (!AppUtils2.hasNetworkConnection(this)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.network_error_try_again))
            finish()
            return
        }

        // 检查参数
        if (TextUtils.isEmpty(liveRoomId)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            finish()
            return
        }

        // With a task, its own channel id and task id feed the view model. Without one, the
        // intent's channel id and room id are used instead.
        val task = liveTask
        if (task != null) {
            initViewModel(task.channelId, liveTask?.liveTaskId)
        } else {
            val roomId = liveRoomId
            // Unreachable with a null id after the isEmpty check above, but it lets the compiler
            // treat roomId as non-null.
            if (roomId == null) {
                AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
                finish()
                return
            }
            initViewModel(liveChannelId, roomId)
        }

        // Group-recording rooms add two extra bars to clRoot. The co-host bar sits just above
        // rvCoHost, and the header is pinned to the parent's bottom. In ConstraintLayout, width 0
        // means match constraints, -2 is WRAP_CONTENT, and 0 is the parent id.
        if (isGroupRecording && coHostViewBinding == null) {
            coHostViewBinding = LiveCoHostBarBinding.inflate(layoutInflater)
            val coHostRecyclerLayoutParams = ConstraintLayout.LayoutParams(0, -2)
            coHostRecyclerLayoutParams.bottomToTop = mBinding.rvCoHost.id
            coHostRecyclerLayoutParams.startToStart = 0
            coHostRecyclerLayoutParams.endToEnd = 0
            mBinding.clRoot.addView(coHostViewBinding?.container, coHostRecyclerLayoutParams)
            coHostHeaderBinding = GroupRecordingBarBinding.inflate(layoutInflater)
            val headLayoutParams = ConstraintLayout.LayoutParams(0, -2)
            headLayoutParams.bottomToBottom = 0
            headLayoutParams.startToStart = 0
            headLayoutParams.endToEnd = 0
            mBinding.clRoot.addView(coHostHeaderBinding?.root, headLayoutParams)

            // The barrier's id array is copied into one slot larger, with the new co-host
            // container's id in the last slot. The top barrier then also accounts for that bar.
            // For example, ids [a, b] become [a, b, container].
            val originBarrierIds = mBinding.barrierBarTop.getReferencedIds()
            val finalIds = IntArray(originBarrierIds.size + 1)
            for (i in originBarrierIds.indices) {
                finalIds[i] = originBarrierIds[i]
            }
            finalIds[originBarrierIds.size] = coHostViewBinding?.container?.getId() ?: 0
            mBinding.barrierBarTop.setReferencedIds(finalIds)
        }

        // 底部菜单栏
        if (!isHost) {
            // Audience mode gets listeners on the audience bar, the follow button and the love
            // bubble, and the host menu is hidden. The host branch does the reverse, wiring the
            // host bar's buttons instead.
            mBinding.audienceBar.titleView.setOnClickListener(LiveAudioClickListener(this, 4))
            mBinding.audienceBar.iconView.setOnClickListener(LiveAudioClickListener(this, 14))
            mBinding.audienceBar.badgeView.setOnClickListener(LiveAudioClickListener(this, 22))
            mBinding.ivFollow.setOnClickListener(LiveAudioClickListener(this, 23))
            mBinding.audienceBar.avatarView.setOnClickListener(LiveAudioClickListener(this, 24))

            mBinding.loveBubbleLayout.groupBubbleViews
                .visibility = View.VISIBLE
            mBinding.loveBubbleLayout.viewLoveBubbleFg
                .setActivated(false)
            mBinding.loveBubbleLayout.ivLoveBubble
                .setOnClickListener(LiveAudioClickListener(this, 25))

            mBinding.audienceBar.container
                .visibility = View.VISIBLE

            mBinding.hostBar.hostMenu
                .visibility = View.INVISIBLE
        } else {
            mBinding.audienceBar.container
                .visibility = View.INVISIBLE

            mBinding.hostBar.hostMenu
                .visibility = View.VISIBLE
            mBinding.hostBar.ivChat.setOnClickListener(LiveAudioClickListener(this, 26))

            mBinding.hostBar.ivGift
                .setOnClickListener(LiveAudioClickListener(this, 27))

            mBinding.hostBar.micIcon
                .setOnClickListener(LiveAudioClickListener(this, 28))

            mBinding.hostBar.ivInvite
                .setOnClickListener(LiveAudioClickListener(this, 29))

            mBinding.hostBar.ivClose
                .setOnClickListener(LiveAudioClickListener(this, 5))
        }

        mBinding.ivShare.setOnClickListener(LiveAudioClickListener(this, 6))

        // The scroll listener on the message list is installed the same way for hosts and
        // audience.
        mBinding.rvMessage.addOnScrollListener(LiveAudioScrollListener(this))

        mBinding.inputtingBar.ivChooseImage
            .setOnClickListener(LiveAudioClickListener(this, 7))

        mBinding.tvMsgUnRead.setOnClickListener(LiveAudioClickListener(this, 8))

        mBinding.ivTodayTopic.setOnClickListener(LiveAudioClickListener(this, 9))

        mBinding.ivHostHeader.setOnClickListener(LiveAudioClickListener(this, 10))

        mBinding.ivClose.setOnClickListener(LiveAudioClickListener(this, 11))

        mBinding.inputtingBar.msgInputET
            .setOnEditorActionListener(EditorActionListener(this, 2))

        LogUtil.debug("host mode = $isHost, is co-host mode = ${mVM.isCoHost()}")
        // The same ivChooseImage view is an image picker for the host but shows the send icon for
        // the audience. Only the host's input gets the SendButtonTextWatcher.
        if (isHost) {
            mBinding.inputtingBar.ivChooseImage
                .setImageResource(R.mipmap.live_msg_choose_image)

            mBinding.inputtingBar.msgInputET
                .addTextChangedListener(SendButtonTextWatcher(this, 0))
        } else {
            mBinding.inputtingBar.ivChooseImage
                .setImageResource(R.mipmap.live_msg_send)
        }

        // 初始化 emotion fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.emotion_panel, EmojiconPanel.newInstance())
            .commit()

        mBinding.inputtingBar.ivEmoji
            .setOnClickListener(LiveAudioClickListener(this, 12))
        mBinding.inputtingBar.msgInputET.setOnClickListener(LiveAudioClickListener(this, 13))

        // The gift view gets the view model before any LiveData observer below is registered.
        mBinding.giftView.init(mVM)

        // The getDrawable cast below only works because this resource inflates to an
        // AnimationDrawable; any other drawable type would throw ClassCastException.
        mBinding.audienceBar.badgeView
            .setImageResource(R.drawable.live_audio_menu_gift_animation)
        giftAnimation = mBinding.audienceBar.badgeView
            .getDrawable() as AnimationDrawable
        // Guides are shown only to the host of a non-group-recording room.
        if (isHost && !isGroupRecording) {
            // 	添加引导
            showGuides()
        }
        // In group-recording rooms, only the host gets the host action layout and button
        // listeners. The common and extra buttons are wired for everyone, and sharing is hidden.
        if (isGroupRecording) {
            if (isHost) {
                coHostHeaderBinding?.hostActionLayout?.setOnClickListener(LiveAudioClickListener(this, 15))
                coHostHeaderBinding?.hostActionButton?.setOnClickListener(LiveAudioClickListener(this, 16))
            }
            coHostHeaderBinding?.commonActionButton?.setOnClickListener(LiveAudioClickListener(this, 17))
            coHostHeaderBinding?.extraActionButton?.setOnClickListener(LiveAudioClickListener(this, 18))

            mBinding.ivShare.setVisibility(View.GONE)
        }

        // A group-recording room hides the live-room chrome: host card, listeners, topic, timer,
        // love bubble and both bottom bars. It shows the co-host bar and header instead, with the
        // host-only header controls gone for audience members.
        if (isGroupRecording) {
            coHostViewBinding
                    ?.container
                    ?.setVisibility(View.VISIBLE)
            coHostHeaderBinding
                    ?.root
                    ?.setVisibility(View.VISIBLE)
            if (isHost) {
                coHostHeaderBinding?.hostActionLayout?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.commonActionButton?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.hostActionButton?.setVisibility(View.VISIBLE)
            } else {
                coHostHeaderBinding?.hostActionLayout?.setVisibility(View.GONE)
                coHostHeaderBinding?.commonActionButton?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.hostActionButton?.setVisibility(View.GONE)
            }
            mBinding.ivFollow.setVisibility(View.INVISIBLE)
            mBinding.clHost.setVisibility(View.INVISIBLE)
            mBinding.slListeners.setVisibility(View.INVISIBLE)
            mBinding.ivTodayTopic.setVisibility(View.INVISIBLE)
            mBinding.hostTimer.rootView
                    .visibility = View.INVISIBLE
            mBinding.loveBubbleLayout.root
                    .visibility = View.GONE
            mBinding.inputtingBar.inputToolbar
                    .setVisibility(View.INVISIBLE)
            mBinding.hostBar.hostMenu
                    .setVisibility(View.INVISIBLE)
            mBinding.audienceBar.container
                    .setVisibility(View.INVISIBLE)
        } else {
            // In an ordinary live room, the co-host bindings are null, so their safe-call lines do
            // nothing. The host timer is visible only to the host, and the input toolbar starts
            // hidden in both cases.
            if (isHost) {
                mBinding.audienceBar.container
                        .setVisibility(View.INVISIBLE)

                mBinding.ivFollow.setVisibility(View.GONE)
            }
            mBinding.inputtingBar.inputToolbar
                    .setVisibility(View.INVISIBLE)
            coHostViewBinding
                    ?.container
                    ?.setVisibility(View.GONE)

            coHostHeaderBinding
                    ?.root
                    ?.setVisibility(View.GONE)

            mBinding.clHost.setVisibility(View.VISIBLE)
            mBinding.slListeners.setVisibility(View.VISIBLE)

            if (isHost) {
                mBinding.hostTimer.rootView
                        .visibility =
                    View.VISIBLE
            } else {
                mBinding.hostTimer.rootView
                        .visibility =
                    View.INVISIBLE
            }
        }

        mBinding.labelTopFans.setOnClickListener(LiveAudioClickListener(this, 19))
        mBinding.tvListenersCount.setOnClickListener(LiveAudioClickListener(this, 20))

        // Every message add, remove, change and move animation lasts 300 ms.
        mBinding.rvMessage.setHasFixedSize(true)
        val newMessageAdapter = LiveAudioMessageAdapter(this, isGroupRecording)
        messageAdapter = newMessageAdapter
        mBinding.rvMessage.setAdapter(newMessageAdapter)
        messageAdapter?.activity = this
        val animator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        animator.setAddDuration(300L)
        animator.setRemoveDuration(300L)
        animator.setChangeDuration(300L)
        animator.setMoveDuration(300L)
        mBinding.rvMessage.setItemAnimator(animator)

        // 联麦嘉宾列表
        val totalCount: Int
        // The column count and the total slot count of the co-host grid come from different
        // integer resources in group-recording rooms and in live rooms.
        if (isGroupRecording) {
            (mBinding.rvCoHost.layoutManager as GridLayoutManager).spanCount =
                resources.getInteger(R.integer.group_recording_co_host_span_count)
            totalCount = resources.getInteger(R.integer.group_recording_co_host_total_count)
        } else {
            (mBinding.rvCoHost.layoutManager as GridLayoutManager).spanCount =
                resources.getInteger(R.integer.live_room_co_host_span_count)
            totalCount = resources.getInteger(R.integer.live_room_co_host_total_count)
        }
        val newCoHostAdapter = CoHostListAdapter(totalCount)
        coHostAdapter = newCoHostAdapter
        newCoHostAdapter.setOnItemClickListener(LiveAudioItemClickListener(this, 0))
        coHostAdapter?.bindToRecyclerView(mBinding.rvCoHost)

        // 	听众列表
        val newAudienceAdapter = object : LiveRoomAudienceAdapter(this@LiveAudioActivity) {}
        // The audience adapter is the one attached to rvSuperChat.
        audienceAdapter = newAudienceAdapter
        newAudienceAdapter.setOnItemClickListener(LiveAudioItemClickListener(this, 1))
        mBinding.rvSuperChat.adapter = audienceAdapter

        // Each handler is built once, and then every emission of its LiveData is passed to invoke.
        // requestPermissionData may be null, and in that case no observer is added for it.
        val uiStateHandler = LiveAudioCallback(this, 0)
        mVM.errorLiveData
            .observe(this) { uiStateHandler.invoke(it) }
        val coHostJoinedHandler = LiveAudioCallback(this, 2)
        mVM.roomManagerData
            .observe(this) { coHostJoinedHandler.invoke(it) }
        val coHostLeftHandler = LiveAudioCallback(this, 3)
        mVM.requestPermissionData
            ?.observe(this) { coHostLeftHandler.invoke(it) }

        // Registering the same subscriber twice makes EventBus throw, so the registration state is
        // checked first under the EventBus instance's lock.
        val dispatcher = EventBus.getDefault()
        val registered = synchronized(dispatcher) {
            dispatcher.isRegistered(this)
        }
        if (!registered) {
            EventBus.getDefault().register(this)
        }

        // 检查是否有音效
        (lazyAudioEffect.value as AudioEffectManager)
            .checkAudioEffect()

        // The null check keeps the headset receiver from being registered more than once per
        // activity instance.
        if (headsetReceiver == null) {
            headsetReceiver = LiveAudioReceiver(this, 0)
            val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
            registerReceiver(headsetReceiver, intentFilter)
        }

        // 退出
        onBackPressedDispatcher.addCallback(lazyBackCallback.value as LiveAudioBackCallback)
    }

    /**
     * Every return to the foreground restarts and refreshes the room and recomputes the guest
     * flag. The gift animation and the network pulse resume in step with this.
     */
    override fun onStart() {
        super.onStart()

        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on start: $isHost, $isGroupRecording")

        mVM.startRoom()

        mVM.refreshRoom()

        // Hosts always get false here; for audience members the value follows the stored guest
        // state.
        hasAllPermissions = if (!isHost) TokenStorage.isGuest(this) else false

        giftAnimation?.start()

        (lazyNetworkMonitor.value as PulseAnimationController)
                .resume()
    }

    /**
     * Mirrors onStart by stopping the room and pausing the animations. It also drops the bottom
     * sheet and clears joinedFlag.
     */
    override fun onStop() {
        super.onStop()

        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on stop")

        mVM.stopRoom()

        bottomSheet?.dismiss()
        bottomSheet = null

        joinedFlag = null

        giftAnimation?.stop()

        (lazyNetworkMonitor.value as PulseAnimationController).pause()
    }

    override fun onPause() {
        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on pause")
        super.onPause()
    }

    /**
     * Undoes the registrations made in onCreate and shareLiveRoom. Each receiver is unregistered
     * inside try/catch because unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    override fun onDestroy() {
        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on destroy")
        super.onDestroy()

        val dispatcher = EventBus.getDefault()
        val registered = synchronized(dispatcher) {
            dispatcher.isRegistered(this)
        }
        if (registered) {
            EventBus.getDefault().unregister(this)
        }

        // Only non-hosts can have registered the share receiver, since shareLiveRoom registers it
        // only for them.
        if (!isHost) {
            try {
                val receiver = shareReceiver
                if (receiver != null) {
                    unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
                LogUtil.error("unregister share receiver error: $e")
            }
        }
        // 结束音效
        (lazyAudioEffect.value as AudioEffectManager)
            .deInitAudioEffect()

        // 注销耳机插入广播
        headsetReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
                LogUtil.error("unregister headset plug receiver error = $e")
            }
        }
        lastScrollPosition = null

        // 释放流量弹窗组件
        if (trafficPromptCreated) {
            (lazyTrafficPrompt.value as TrafficPromptHelper?)
                    ?.release()
        }

        // 	释放网络监听
        (lazyNetworkMonitor.value as PulseAnimationController)
                .release()

        // The share dialog is dismissed through DialogUtils.dismissSafely instead of a direct
        // dismiss.
        shareDialog?.let {
            DialogUtils.dismissSafely(it)
        }
    }

    override fun finish() {
        LogUtil.info("live audio activity finished.")
        super.finish()
    }

    /**
     * Pads the root by the status bar height so the content starts below the status bar.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val topPadding: Int = AppUtils2.getStatusBarHeight(this)
        LogUtil.debug("is special screen: $topPadding")
        mBinding.clRoot.setPadding(0, topPadding, 0, 0)
    }

    /**
     * On a finger-down event, two checks run before normal dispatch. A tap outside the topic
     * button while the topic text is showing only hides that text and returns false, so the touch
     * goes no further. A tap outside every input control closes the message input and is then
     * dispatched normally. Every other event goes to superDispatchTouchEvent2.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // AppUtils2.isPointInView takes its arguments as x, view, y.
            if (!AppUtils2.isPointInView(event.rawX.toInt(), mBinding.ivTodayTopic, event.rawY.toInt())) {
                if (mBinding.tvTopicContent.visibility == View.VISIBLE) {
                    mBinding.tvTopicContent.visibility = View.GONE
                    return false
                }
            }
        }
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // tapping outside the input bar and the emotion panel closes the input
            if (!AppUtils2.isPointInView(event.rawX.toInt(), mBinding.inputtingBar.ivChooseImage, event.rawY.toInt())
                && !AppUtils2.isPointInView(event.rawX.toInt(), mBinding.inputtingBar.ivEmoji, event.rawY.toInt())
                && !AppUtils2.isPointInView(event.rawX.toInt(), mBinding.emotionPanel, event.rawY.toInt())
                && !AppUtils2.isPointInView(event.rawX.toInt(), mBinding.inputtingBar.ivReplyClose, event.rawY.toInt())
                && !AppUtils2.isPointInView(event.rawX.toInt(), mBinding.inputtingBar.msgInputET, event.rawY.toInt())
            ) {
                setMessageInputVisible(false)
                return super.dispatchTouchEvent(event)
            }
        }
        return superDispatchTouchEvent2(event)
    }

    /**
     * Only RESULT_OK results are handled. Each request code has its own branch: an uploaded
     * background image, an image message, a new sound effect, a chosen background URL, or a new
     * background music list.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 4) { // 图片路径
                val path: String? = data?.getStringExtra("path")
                LogUtil.debug("selected image result = %s", data)
                if (path != null) {
                    val file = File(path)
                    if (file.exists()) {
                        val fileName: String = file.getName()
                        val absolutePath: String = file.getAbsolutePath()
                        val fileSize: Long = file.length()

                        LogUtil.debug("live bg image logo size = %d", fileSize)
                        LogUtil.debug("live bg image logo path = %s", absolutePath)

                        // The loading indicator is shown before the background image upload
                        // starts, and the upload reports back through UploadCallback.
                        showLoading(R.string.loading)
                        mVM.uploadBackgroundImage(
                            fileName,
                            fileSize,
                            absolutePath,
                            UploadCallback(this, 7),
                        )
                    }
                }
            } else if (requestCode == 6) { // 选择消息图片
                LogUtil.debug("selected msg image result = %s", data)
                if (data != null) {
                    val path: String? = data.getStringExtra("path")
                    if (path != null) {
                        val file: File = File(path)
                        if (file.exists()) {
                            LogUtil.debug("live msg image size = %d", file.length())
                            LogUtil.debug("live msg image path = %s", file.absolutePath)

                            // An image message is sent with no text and only the local file path.
                            mVM.sendMessage(null, path)
                        }
                    }
                }
            } else if (requestCode == 400) {
                LogUtil.debug("selected audio effect: path = %s", data?.getStringExtra("mp3_path"))
                LogUtil.debug("selected audio effect: name = %s", data?.getStringExtra("mp3_name"))
                if (data != null) {
                    val mp3Path: String? = data.getStringExtra("mp3_path")
                    if (mp3Path != null) {
                        val file: File = File(mp3Path)
                        if (file.exists()) {
                            val filePath: String = file.getAbsolutePath()
                            val fileSize: Long = file.length()
                            val mp3Name: String? = data.getStringExtra("mp3_name")

                            LogUtil.debug("live audio effect size = %d", fileSize)
                            LogUtil.debug("live audio effect path = %s", filePath)

                            // A missing mp3_name extra makes the non-null assertion throw.
                            mVM.addAudioEffect(
                                fileSize,
                                filePath,
                                mp3Name!!,
                            )
                        }
                    }
                }
            } else if (requestCode == 1102) {
                val url: String? = data?.getStringExtra("background_image")
                data?.getStringExtra("preview_background_image")
                LogUtil.debug("return the background url = %s", url)
                // The view model is updated even with an empty URL. An empty URL clears and hides
                // the background image; any other URL is shown and loaded.
                mVM.updateBackground(url)

                if (TextUtils.isEmpty(url)) {
                    mBinding.ivLiveBg.setImageBitmap(null)

                    mBinding.ivLiveBg.setVisibility(View.GONE)
                } else {
                    mBinding.ivLiveBg.setVisibility(View.VISIBLE)
                    ImageLoader2.loadImage(
                        this,
                        url,
                        mBinding.ivLiveBg,
                    )
                }
            } else if (requestCode == 1103) {
                @Suppress("UNCHECKED_CAST")
                val musicList: ArrayList<Nothing>? =
                    data?.getSerializableExtra("SELECT_BGM") as ArrayList<Nothing>?

                if (musicList != null) {
                    // The existing music list is cleared and refilled in place rather than
                    // replaced, so every holder of that list sees the new songs. If bgMusicList or
                    // its value is null, nothing changes, yet notifyList still runs.
                    mVM.bgMusicList
                            ?.value
                            ?.clear()
                    mVM.bgMusicList
                            ?.value
                            ?.addAll(musicList)

                    LogUtil.debug(
                        "select music list size on activity result size = %d, bg music list size = %d",
                        musicList.size,
                        mVM.bgMusicList?.value?.size,
                    )

                    musicHelper?.notifyList()
                }
            }
        }
    }

    override fun onEmojiconBackspaceClicked(v: View?) {
        EmojiconPanel.backspace(mBinding.inputtingBar.msgInputET)
    }

    /**
     * Joining a fan club reloads the user's profile and the gift list, so fan-club state and
     * fan-only gifts come from the server again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinFanClubEvent(event: JoinFanClubEvent) {
        LogUtil.debug("on join fan club event: $event")
        LiveAudioViewModel.loadUserProfile(mVM)
        mVM.reloadGifts()
    }

    // ==================== 消息事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLiveKeyboard(event: HideLiveKeyboardEvent) {
        LogUtil.debug("hide live keyboard event")
        // The keyboard is hidden through a runnable posted 100 ms later, not at once.
        mBinding.inputtingBar.msgInputET.postDelayed(
            LiveAudioRunnable(this, 2),
            100L,
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGift(event: SendGiftEvent) {
        LogUtil.debug("on send gift event: $event")
        // Reuses the badge view's own click handler. Only the audience branch of onCreate gives
        // badgeView a listener.
        mBinding.audienceBar.badgeView
            .performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUser(event: FollowUserEvent?) {
        // The event's user id is compared with the current host's id. A null event matches only
        // when the host id is null too.
        if (event?.userId
            == (mVM.liveTaskData?.value as LiveTask?)
            ?.userProfile
            ?.id
        ) {
            LogUtil.debug("user id " + event?.userId + " is followed")
            handleHostFollowed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: RechargeEvent) {
        val result = event.result
        LogUtil.debug("on recharge success event dd: " + result?.beans.toString())
        // A null recharge result passes null on to setBeans.
        mVM.setBeans(result?.beans)
    }

    // ==================== ViewModel 初始化 ====================

    fun initViewModel(channelId: String?, liveTaskId: String?) {
        val factory: LiveRoomViewModelFactory =
            LiveRoomViewModelFactory(
                application,
                channelId,
                liveTaskId,
                isHost,
                isGroupRecording,
                liveTaskResult,
            )
        mVM = ViewModelProvider(
            this,
            factory,
        )
            .get(LiveAudioViewModel::class.java)
    }

    // ==================== 消息输入 ====================

    fun setMessageInputVisible(visible: Boolean) {
        mVM.inputVisible
                .value = visible

        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        if (visible) {
            mBinding.inputtingBar.msgInputET
                    .requestFocus()
            KeyboardUtils.showKeyboard(imm, mBinding.inputtingBar.msgInputET)

            // The reply preview shows the replied-to image when it has an imgPath, and its text
            // otherwise.
            if (mVM.replyMessageData
                            .value != null
            ) {
                mBinding.inputtingBar.replyLayout
                        .visibility = View.VISIBLE
                mBinding.inputtingBar.tvReplyName
                    .text =
                    mVM.replyMessageData.value?.nickname.toString()
                LogUtil.debug("reply msg image path: ${mVM.replyMessageData.value?.imgPath}")

                if (!TextUtils.isEmpty(mVM.replyMessageData.value?.imgPath)) {
                    mBinding.inputtingBar.tvReplyText
                            .visibility = View.GONE
                    mBinding.inputtingBar.ivReplyImage
                            .visibility = View.VISIBLE
                    Glide
                            .with(this)
                            .load(mVM.replyMessageData.value?.imgPath!!)
                            .placeholder(R.mipmap.placeholder)
                            .dontAnimate()
                            .into(mBinding.inputtingBar.ivReplyImage)
                } else {
                    mBinding.inputtingBar.ivReplyImage
                            .visibility = View.GONE
                    mBinding.inputtingBar.tvReplyText
                            .visibility = View.VISIBLE
                    mBinding.inputtingBar.tvReplyText
                        .text =
                        mVM.replyMessageData.value?.text.toString()
                }

                mBinding.inputtingBar.ivReplyClose
                    .setOnClickListener(LiveAudioClickListener(this, 21))
            } else {
                mBinding.inputtingBar.replyLayout
                        .visibility = View.GONE
            }
        } else {
            mBinding.inputtingBar.replyLayout
                    .visibility = View.GONE
            mBinding.inputtingBar.msgInputET
                    .clearFocus()
            KeyboardUtils.hideKeyboard(
                mBinding.inputtingBar.msgInputET
                        .windowToken,
                imm,
            )
            if (mBinding.emotionPanel.visibility == View.VISIBLE
            ) {
                mBinding.emotionPanel.visibility = View.GONE
            }

            // The reply target is dropped each time the input closes, so a reply never carries
            // over to the next time the input opens.
            mVM.setReplyMessage(null)
        }
    }

    // ==================== 消息操作回调 ====================

    fun showMessageLongPressMenu(message: RtmMessageWrapper?) {
        LogUtil.debug("on long press listener: $message")

        // Passes the long-pressed message and a LiveAudioActionHandler to MessageMenuDialog.
        MessageMenuDialog(2)
            .show(this, message, LiveAudioActionHandler(this))
    }

    /**
     * Builds a UserProfile from the message wrapper at the given position of the adapter's list
     * and opens the profile dialog with it. position must be a valid index into that list.
     */
    fun openMessageSenderProfile(position: Int) {
        val messageWrappers: List<RtmMessageWrapper?>? = messageAdapter?.messages
        val wrapper: RtmMessageWrapper? = messageWrappers?.get(position)
        if (wrapper != null) {
            val user: UserProfile = UserProfile()
            val userId = wrapper.userId
            // userId is a string here. Null becomes 0, and a non-numeric value makes toInt throw
            // NumberFormatException.
            user.setId(
                if (userId != null) {
                    userId.toInt()
                } else {
                    0
                },
            )
            user.id_tag = wrapper.idTag
            user.nickname = wrapper.nickname
            user.setPhoto(wrapper.photo)
            user.following_count = wrapper.followingCount.toString()
            // A null followers count is stored as 0.
            user.setFollowersCount(wrapper.followersCount ?: 0)
            user.userTotalLove = wrapper.loveCount
            DataTypeHolder.showProfileDialog(
                user,
                userProfileInfo
                        ?.user_profile,
                this,
                wrapper.loveCount,
            )
        }
    }

    /**
     * Looks for the first message, starting from index 0, with the same userId and type and either
     * the same non-empty text or the same non-empty mediaId, then scrolls to it. For example, a
     * text reply "hi" from user 7 goes to the earliest "hi" text message from user 7. If nothing
     * matches, nothing happens.
     */
    fun scrollToRepliedMessage(wrapper: RtmMessageWrapper?) {
        LogUtil.debug("on reply msg clicked: ${wrapper?.text}")
        if (wrapper != null && messageAdapter?.messages != null && !messageAdapter
                    ?.messages!!
                    .isEmpty()
        ) {
            val messages = messageAdapter!!.messages
            for (i in 0 until messages.size) {
                val message: RtmMessageWrapper = messages.get(i)
                if (wrapper.userId == message.userId
                    && wrapper.type == message.type && ((
                            !TextUtils.isEmpty(
                                wrapper.text,
                            ) && wrapper.text == message.text
                            )
                            || (
                            !TextUtils.isEmpty(
                                wrapper.mediaId,
                            ) &&
                                    wrapper.mediaId == message.mediaId
                            ))
                ) {
                    LogUtil.verbose(AppUtils5.toJson(wrapper))

                    LogUtil.verbose(AppUtils5.toJson(messages.get(i)))

                    mBinding.rvMessage.smoothScrollToPosition(i)
                    return
                }
            }
        }
    }

    // ==================== 图片消息预览 ====================

    fun showMessageImage(position: Int) {
        // getOrNull means an out-of-range position, or a message with no imgPath, leaves the
        // preview untouched.
        val imagePath = messageAdapter?.messages?.getOrNull(position)?.imgPath
        if (imagePath != null) {
            showImageMessage(imagePath)
        }
    }

    /**
     * The same placeholder is used while loading and on a failed load. dontAnimate turns off
     * Glide's fade.
     */
    fun showImageMessage(imagePath: String) {
        LogUtil.debug("on image msg click: $imagePath")
        getImagePreview().visibility = View.VISIBLE

        Glide
                            .with(this)
                            .load(imagePath)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .dontAnimate()
                .into(getImagePreview())

        getImagePreview().setOnClickListener(LiveAudioClickListener(this, 3))
    }

    fun showImageMessageBytes(bytes: ByteArray) {
        LogUtil.debug("on image msg click: bytes size = " + bytes.size)
        getImagePreview().visibility = View.VISIBLE
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and the preview
        // then shows no bitmap.
        getImagePreview().setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

        getImagePreview().setOnClickListener(LiveAudioClickListener(this, 1))
    }

    // ==================== 用户资料打开 ====================

    fun openRoomUserProfile() {
        LogUtil.debug("vm.room?.value?.channelId = " + (mVM.liveTaskData?.value as LiveTask?)?.channelId)
        DataTypeHolder.openActivateFansClub(
            this,
            (mVM.liveTaskData?.value as LiveTask?)?.channelId!!,
            (mVM.liveTaskData?.value as LiveTask?)
                    ?.userProfile
                    ?.id!!,
            (mVM.liveTaskData?.value as LiveTask?)
                    ?.userProfile
                    ?.id_tag!!,
        )
    }

    // ==================== 键盘显示状态回调 (KeyboardHeightObserver) ====================

    override fun onKeyboardHeightChanged(
        keyboardHeight: Int,
        rootViewVisibleHeight: Int,
        isShow: Boolean,
    ) {
        LogUtil.debug("on keyboard shown = $isShow, keyboard height = $keyboardHeight")

        val layoutParams: FrameLayout.LayoutParams =
            mBinding.root.layoutParams as FrameLayout.LayoutParams

        var newBottomMargin: Int
        val oldBottomMargin = layoutParams.bottomMargin

        if (isShow) {
            newBottomMargin = oldBottomMargin
            if (keyboardHeight > 0) {
                newBottomMargin = keyboardHeight - rootViewVisibleHeight
                layoutParams.bottomMargin = newBottomMargin
            }
        } else {
            layoutParams.bottomMargin = 0
            newBottomMargin = 0
        }

        // The params object was already changed in place. Assigning it again is what triggers the
        // layout pass, and that is done only when the margin really changed.
        if (newBottomMargin != oldBottomMargin) {
            mBinding.root.layoutParams = layoutParams
        }
    }

    // ==================== 菜单栏 ====================

    fun showQuitDialog() {
        // These locals only feed the log line. An audience member in a live room who has not
        // followed the host, with followTimer at 600 or more, is shown FollowReminderDialog
        // instead of the close dialog.
        val isHostMode = mVM.isHost
        val isLiveMode = !isGroupRecording
        val followed = mVM.followStateData?.value
        val followTimer = mVM.followTimer?.value
        LogUtil.debug(
            "quit live room: is host = $isHostMode, is live mode = $isLiveMode, is followed = $followed, " +
                    "follow timer = $followTimer"
        )
        if (!isGroupRecording && !mVM.isHost && mVM.followStateData?.value == false) {
            // audience who has not followed the host after a while gets a follow reminder first
            if (((mVM.followTimer?.value as Int?) ?: 0) >= 600) {
                FollowReminderDialog(this, mVM).show()
                return
            }
        }

        // Inflates the close layout and looks up each child by id. missingId always holds the id
        // being checked, so when a lookup fails, the NullPointerException at the end names the
        // first missing view.
        val closePopWindow = ClosePopWindow(this, mVM)
        val host = isHost
        val activity = closePopWindow.activity
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.live_audio_close_pop_window, null, false)
        var missingId = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            missingId = R.id.line
            if (ViewBindings.findChildViewById<View>(view, R.id.line) != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.tvExit
                val tvExit = ViewBindings.findChildViewById<TextView>(view, R.id.tvExit)
                if (tvExit != null) {
                    missingId = R.id.tvMin
                    val tvMin = ViewBindings.findChildViewById<TextView>(view, R.id.tvMin)
                    if (tvMin != null) {
                        missingId = R.id.tvTips
                        val tvTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvTips)
                        if (tvTips != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The dialog is shown before setContentView. It gets a transparent
                                // background and a width of the screen minus 100 dp, with -2
                                // meaning WRAP_CONTENT height.
                                val dialog: Dialog? = android.app.AlertDialog.Builder(activity).create()
                                closePopWindow.dialog = dialog
                                if (dialog != null) {
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                    dialog.show()
                                    dialog.setContentView(layout)
                                    dialog.setCanceledOnTouchOutside(true)
                                    dialog.window?.setLayout(
                                        activity.resources.displayMetrics.widthPixels
                                                - AppUtils2.dpToPx(activity, 100),
                                        -2,
                                    )
                                }
                                // A group-recording room gets end/stay texts. A host gets the
                                // end-live texts, with "no" on the exit button and "yes" on the
                                // other. An audience member keeps the layout's own texts, with
                                // different click actions.
                                val groupRecordingRoom = closePopWindow.viewModel.isGroupRecordingLive
                                if (groupRecordingRoom) {
                                    tvTitle.text = activity.getString(R.string.end_group_recording)
                                    tvTips.text = activity.getString(R.string.r_u_end_recording)
                                    tvExit.text = activity.getString(R.string.end)
                                    tvMin.text = activity.getString(R.string.stay)
                                    tvExit.setOnClickListener(ClosePopClickListener(closePopWindow, 0))
                                    tvMin.setOnClickListener(ClosePopClickListener(closePopWindow, 1))
                                } else if (!groupRecordingRoom) {
                                    if (host) {
                                        tvTitle.text = activity.getString(R.string.host_end_live_title)
                                        tvTips.text = activity.getString(R.string.host_end_live_content)
                                        tvExit.text = activity.getString(R.string.no)
                                        tvMin.text = activity.getString(R.string.yes)
                                        tvExit.setOnClickListener(ClosePopClickListener(closePopWindow, 2))
                                        tvMin.setOnClickListener(ClosePopClickListener(closePopWindow, 3))
                                    } else {
                                        tvExit.setOnClickListener(ClosePopClickListener(closePopWindow, 4))
                                        tvMin.setOnClickListener(ClosePopClickListener(closePopWindow, 5))
                                    }
                                }
                                ivClose.setOnClickListener(ClosePopClickListener(closePopWindow, 6))
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Changes the icon only while the user is on the mic. Off the mic, the avatar view keeps its
     * current image.
     */
    fun updateMicIcon(muted: Boolean) {
        if (mVM.isOnMic()) {
            if (muted) {
                setMicIcon(R.mipmap.icon_live_mic_mute)
                return
            }
            setMicIcon(R.mipmap.icon_live_mic)
        }
    }

    fun setMicIcon(resId: Int) {
        mBinding.audienceBar.avatarView.setImageResource(resId)
    }

    /**
     * Does nothing when the gift list is missing or empty. The fragment-tag check keeps a second
     * gifts dialog from stacking on an open one.
     */
    fun showGiftDialog() {
        if ((mVM.giftList?.value?.let { (it as List<*>).size } ?: 0) > 0) {
            LogUtil.debug(
                "on show gift dialog: ${mVM.userProfileInfoData.value?.user_profile?.isInFanClubOfLiveRoom()}",
            )

            KeyboardUtils.hideKeyboard(
                mBinding.inputtingBar.msgInputET
                        .windowToken,
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager,
            )

            if (supportFragmentManager.findFragmentByTag("LiveGiftsListDialogV2") == null) {
                val dialog =
                    LiveGiftsListDialogV2
                        .newInstance(
                            (mVM.liveTaskData?.value as LiveTask?)?.isEnableFanClub(),
                        )
                dialog.setListener(LiveAudioActionHandler(this))
                giftDialog = dialog
                dialog.show(supportFragmentManager, "LiveGiftsListDialogV2")
            }
        }
    }

    /**
     * Hosts and audience members have different bar buttons, so each mode toggles only its own.
     * The message input, image button and emoji button are toggled in both modes.
     */
    fun setMenuBarEnabled(enable: Boolean) {
        LogUtil.debug(
            "set menu bar enable: $enable, ${isHost}, ${!isGroupRecording}, ${mBinding.ivShare.isEnabled()}",
        )
        if (isHost) {
            mBinding.hostBar.ivChat
                    .setEnabled(enable)
            mBinding.hostBar.micIcon
                    .setEnabled(enable)
            mBinding.hostBar.ivInvite
                    .setEnabled(enable)
            mBinding.hostBar.ivClose
                    .setEnabled(enable)
            mBinding.ivShare.setEnabled(enable)
        } else {
            mBinding.audienceBar.titleView
                    .setEnabled(enable)
            mBinding.ivShare.isEnabled = enable
            mBinding.audienceBar.badgeView
                    .setEnabled(enable)
        }
        mBinding.inputtingBar.msgInputET
                .setEnabled(enable)
        mBinding.inputtingBar.ivChooseImage
                .setEnabled(enable)
        mBinding.inputtingBar.ivEmoji
                .setEnabled(enable)
    }

    /**
     * Shares only when the task has a non-empty share link. The message text differs between host
     * and audience, and both include the link.
     */
    fun shareLiveRoom() {
        LogUtil.debug("share image is clicked 3")
        val task = liveTask
        if (task != null) {
            val shareLink = task.shareLink
            if (shareLink != null && shareLink.length != 0) {
                val content = if (isHost) {
                    getString(R.string.host_share_link, liveTask?.shareLink)
                } else {
                    getString(R.string.i_found_an_amazing_live_cast, liveTask?.shareLink)
                }
                LogUtil.debug("live audio activity share: content = %s", content)
                if (!isHost) {
                    // The key is per room; room id "42" gives "first_share_on_live_42".
                    firstShareKey = String.format("first_share_on_live_%s", liveRoomId)
                    firstShareThisLiveTask = TokenStorage.getBoolean(application, firstShareKey, true)
                    LogUtil.debug("live audio: firstShareThisLiveTask = $firstShareThisLiveTask")
                    val filter = IntentFilter("com.elrinix.app.podcast.share.complete")
                    if (shareReceiver == null) {
                        val receiver = LiveAudioReceiver(this, 2)
                        shareReceiver = receiver
                        // From Android 13, registerReceiver can take an exported flag. Android 14
                        // requires one for receivers that do not listen only for system
                        // broadcasts, and this custom share-complete action is not a system
                        // broadcast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                        } else {
                            registerReceiver(receiver, filter)
                        }
                    }
                }
                CoroutineUtils.shareLiveTask(this, content, liveTask)
                return
            }
        }
        LogUtil.debug("live audio activity share: no live room or share link")
    }

    // ==================== 聊天面板 ====================

    fun showChatPanel() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        KeyboardUtils.hideKeyboard(
            mBinding.inputtingBar.msgInputET
                    .windowToken,
            imm,
        )
        val panel = ScreenBinding(this, mVM, mBinding.clRoot)
        chatPanel = panel
        panel.showApplyMicDialog()
    }

    /**
     * NewbieGuide with alwaysShow(false) records each label, so every guide set is shown once. The
     * host gets a single page on the share button; anyone else gets two pages, on the mic avatar
     * and then on the super chat icon.
     */
    fun showGuides() {
        LogUtil.debug("show guide once v2: $isHost")

        if (isHost) {
            val builder = NewbieGuide.with(this)
            builder.alwaysShow(false)
            builder.setLabel("live_audio_host_guide_share")
            val page = GuidePage.newInstance()
            page.addHighLight(
                mBinding.ivShare,
                BottomLeftGuideByHighlight(
                    R.layout.live_audio_host_guide_view_share,
                    Gravity.BOTTOM,
                    0,
                ),
            )
            builder.addGuidePage(page)
            builder.show()
            return
        }
        val builder = NewbieGuide.with(this)
        builder.alwaysShow(false)
        builder.setLabel("live_audio_audience_guide_2")
        val micPage = GuidePage.newInstance()
        micPage.addHighLight(
            mBinding.audienceBar.avatarView,
            HighLight.Shape.CIRCLE,
            TopLeftGuideByHighlight(
                R.layout.live_audio_guide_view_4,
                Gravity.TOP,
                0,
            ),
        )
        builder.addGuidePage(micPage)
        val superChatPage = GuidePage.newInstance()
        superChatPage.addHighLight(
            mBinding.audienceBar.iconView,
            HighLight.Shape.CIRCLE,
            TopLeftGuideByHighlight(
                R.layout.live_audio_guide_super_chat,
                Gravity.TOP,
                0,
            ),
        )
        builder.addGuidePage(superChatPage)
        builder.show()
    }

    /**
     * Counts the messages whose isRead is false, under the activity's lock. Three unread gives the
     * plural text, one gives the singular text, and zero hides the badge.
     */
    fun updateUnreadCount() {
        val count = synchronized(this) {
            unreadCount = 0
            @Suppress("UNCHECKED_CAST")
            val messageList = mVM.messageData?.value as List<RtmMessageWrapper>?
            if (messageList != null) {
                for (wrapper in messageList) {
                    if (!wrapper.isRead) {
                        unreadCount++
                    }
                }
            }
            unreadCount
        }
        if (count > 0) {
            mBinding.tvMsgUnRead.visibility = View.VISIBLE
            val currentCount = unreadCount
            if (currentCount > 1) {
                mBinding.tvMsgUnRead.text =
                    String.format(getString(R.string.plural_new_messages), unreadCount)
                return
            }
            if (currentCount == 1) {
                mBinding.tvMsgUnRead.text =
                    String.format(getString(R.string.singular_new_message), unreadCount)
                return
            }
            return
        }
        mBinding.tvMsgUnRead.visibility = View.GONE
    }

    /**
     * Uses the same guest gate as handleMicRequest. If startWelcomeIfGuest returns false, it only
     * hides the keyboard and does not follow.
     */
    fun handleHostFollowed() {
        if (!AppUtils2.startWelcomeIfGuest(this, hasAllPermissions)) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            KeyboardUtils.hideKeyboard(mBinding.inputtingBar.msgInputET.windowToken, imm)
            return
        }
        mVM.followHost()
    }

    /** Opens the join sheet of the host's fan club (for a live task that enables the fan club). */
    fun showFanClubDialog() {
        val host = (mVM.liveTaskData?.value as LiveTask?)?.userProfile
        FanClubJoinFragment().apply {
            arguments = Bundle().apply {
                putBoolean("from_live_room", true)
                // If the live task has not loaded, the host id is sent as 0 and the id tag as an
                // empty string.
                putInt("host_user_id", host?.id ?: 0)
                putString("host_user_id_tag", host?.id_tag ?: "")
            }
        }.show(supportFragmentManager, "join_fan_club_fragment")
    }
}
