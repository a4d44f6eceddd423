package com.elrinix.app.podcast.ui.liveroom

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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.ActivityLiveAudioBinding
import unnamed.ActivityUtils
import unnamed.AppUtils
import unnamed.AudioEffectManager
import unnamed.BaseActivity
import unnamed.BottomSheetHelper
import unnamed.ClosePopClickListener
import unnamed.ClosePopWindow
import unnamed.CommonUtils
import unnamed.DialogHelper
import unnamed.DialogUtils
import unnamed.EditorActionHandler
import unnamed.EmojiconBackspaceListener
import unnamed.EmojiconPanel
import unnamed.EventDispatcher
import unnamed.ExceptionHelper
import unnamed.FollowReminderDialog
import unnamed.FollowUserEvent
import unnamed.GiftsDialogFactory
import unnamed.GroupRecordingBarBinding
import unnamed.GuideHelper
import unnamed.HideLiveKeyboardEvent
import unnamed.HighlightPage
import unnamed.ImageLoadUtils
import unnamed.JoinFanClubEvent
import unnamed.AppUtils5
import unnamed.KeyboardHeightObserver
import unnamed.KeyboardUtils
import unnamed.LiveAudioActionHandler
import unnamed.LiveAudioBackCallback
import unnamed.LiveAudioCallback
import unnamed.LiveAudioClickListener
import unnamed.LiveAudioDataHandler
import unnamed.LiveAudioItemClickListener
import unnamed.LiveAudioLazyValue
import unnamed.LiveAudioReceiver
import unnamed.LiveAudioRunnable
import unnamed.LiveAudioScrollListener
import unnamed.LiveAudioStateViewModel
import unnamed.LiveAudioTextWatcher
import unnamed.LiveChatPanel
import unnamed.LiveCoHostBarBinding
import unnamed.LiveGiftsListDialogV2
import unnamed.LiveMessageAdapter
import unnamed.LiveMessageListener
import unnamed.LiveRoomViewModel
import unnamed.LiveRoomViewModelFactory
import unnamed.LogUtil
import unnamed.MessageMenuDialog
import unnamed.MusicPanel
import unnamed.NetworkMonitor
import unnamed.OverlayHelper
import unnamed.PopupHelper
import unnamed.ProfileLauncher
import unnamed.RechargeEvent
import unnamed.SendGiftEvent
import unnamed.ShareHelper
import unnamed.ShareUtils
import unnamed.SimpleLazyValue
import unnamed.ToolbarHelper
import unnamed.TrafficPromptHelper
import unnamed.UploadCallback

class LiveAudioActivity : BaseActivity(), KeyboardHeightObserver, LiveMessageListener, EmojiconBackspaceListener {

    lateinit var mVM: LiveRoomViewModel

    var cachedFlag: Boolean? = null
    var liveTask: LiveTask? = null
    var liveTaskResult: LiveTaskResult? = null
    var liveRoomId: String? = null
    var liveChannelId: String? = null
    var isHost: Boolean = false
    var isGroupRecording: Boolean = false
    var userProfileInfo: UserProfileInfo? = null
    var micAnimation: AnimationDrawable? = null
    var giftAnimation: AnimationDrawable? = null
    var closeDialog: AlertDialog? = null
    var popupHelper: PopupHelper? = null
    var firstShareKey: String? = null
    var firstShareThisLiveTask: Boolean = true
    var hasAllPermissions: Boolean = false
    var currentMessage: RtmMessageWrapper? = null
    var messageAdapter: LiveMessageAdapter? = null
    var coHostAdapter: CoHostListAdapter? = null
    var audienceAdapter: LiveRoomAudienceAdapter? = null
    var unreadCount: Int = 0
    var chatPanel: LiveChatPanel? = null
    var pendingChatPanel: LiveChatPanel? = null
    var giftDialog: LiveGiftsListDialogV2? = null
    var musicHelper: MusicPanel? = null
    var joinedFlag: Boolean? = null
    var bottomSheet: BottomSheetHelper? = null
    var autoScroll: Boolean = true
    var toolbarHelper: ToolbarHelper? = null
    var shareHelper: ShareHelper? = null
    var overlayHelper: OverlayHelper? = null
    lateinit var mBinding: ActivityLiveAudioBinding
    var activityLauncher: ActivityLauncher? = null
    var dialogHelper: DialogHelper? = null

    var shareDialog: AlertDialog? = null
    var shareReceiver: LiveAudioReceiver? = null
    var headsetReceiver: LiveAudioReceiver? = null
    var trafficPromptCreated: Boolean = false
    /**
     * This starts at -1 and becomes null in onDestroy.
     */
    var lastScrollPosition: Int? = -1
    var guestStateList: SnapshotStateList<*>? = null
    var coHostViewBinding: LiveCoHostBarBinding? = null
    var coHostHeaderBinding: GroupRecordingBarBinding? = null

    val lazyTopBar = lazy(LiveAudioLazyValue(this, 12))
    val lazyHost = lazy(LiveAudioLazyValue(this, 3))
    val viewModel: LiveAudioStateViewModel by viewModels()
    val lazyCoHostContainer = lazy(LiveAudioLazyValue(this, 4))
    val lazyAudioEffect = lazy(LiveAudioLazyValue(this, 5))
    val lazyStatusView = lazy(LiveAudioLazyValue(this, 6))
    val lazyKeyboardHelper = lazy(LiveAudioLazyValue(this, 7))
    val lazyTrafficPrompt = lazy(LiveAudioLazyValue(this, 8))
    val lazyCoHostOverlay = lazy(LiveAudioLazyValue(this, 9))
    val lazyNetworkMonitor = lazy(LiveAudioLazyValue(this, 10))
    val lazyStateMap = lazy(LiveAudioLazyValue(this, 11))
    val lazyStatusBar = lazy(SimpleLazyValue(20))
    val lazyImageMsgView = lazy(LiveAudioLazyValue(this, 13))
    val lazyBackHandler = lazy(LiveAudioLazyValue(this, 14))
    val lazyImagePreview = lazy(LiveAudioLazyValue(this, 15))
    val lazyBackCallback = lazy(LiveAudioLazyValue(this, 1))

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleMicRequest(activity: LiveAudioActivity) {
            // Without the needed permissions, the keyboard is hidden and no mic request is sent.
            if (!CommonUtils.checkPermissions(activity, activity.hasAllPermissions)) {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                KeyboardUtils.hideKeyboard(activity.mBinding.inputBar.etInput.windowToken, manager)
                return
            }
            activity.mVM.applyForMic(LiveAudioCallback(activity, activity, 3))
        }
    }

    fun getStateMap(): SnapshotStateMap<*, *>? = lazyStateMap.value as SnapshotStateMap<*, *>?

    fun getImagePreview(): ImageView = lazyImagePreview.value as ImageView

    fun getImageMsgContainer(): View = lazyImageMsgView.value as View

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        translucentStatusBar = true
        super.onCreate(savedInstanceState)

        statusBarColor = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)

        mBinding = ActivityLiveAudioBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ActivityUtils.setupWindow(this)

        liveChannelId = intent.getStringExtra("live_channel_id_param_key")
        liveRoomId = intent.getStringExtra("live_room_id_param_key")
        liveTaskResult = intent.getParcelableExtra("live_room_param_key")
        isHost = intent.getBooleanExtra("live_room_is_host", false)
        LogUtil.info("audienceLiveTaskResult = $liveTaskResult, LiveTask.PublicType.GR")
        val result = liveTaskResult
        // A task result decides group-recording mode from its task; the intent flag is used only
        // when no result was passed.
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
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, 0, getString(R.string.network_error_try_again))
            finish()
            return
        }

        // 检查参数
        if (TextUtils.isEmpty(liveRoomId)) {
            CommonUtils.showToast(this, 0, getString(R.string.invalid_param))
            finish()
            return
        }

        val task = liveTask
        // With a task, its channelId and liveTaskId are used. Otherwise the room ID from the
        // intent becomes the liveTaskId, paired with the intent's channel ID.
        if (task != null) {
            initViewModel(task.channelId, liveTask?.liveTaskId)
        } else {
            val roomId = liveRoomId
            // isEmpty above already rejected null; this check only narrows the type for
            // initViewModel.
            if (roomId == null) {
                CommonUtils.showToast(this, 0, getString(R.string.invalid_param))
                finish()
                return
            }
            initViewModel(liveChannelId, roomId)
        }

        // The null check keeps the co-host bar and header from being inflated and added twice.
        if (isGroupRecording && coHostViewBinding == null) {
            coHostViewBinding = LiveCoHostBarBinding.inflate(layoutInflater)
            // Width 0 is MATCH_CONSTRAINT and -2 is WRAP_CONTENT; start and end point to 0 (the
            // parent), so the bar spans the parent and sits directly above rvCoHosts.
            val coHostRecyclerLayoutParams = ConstraintLayout.LayoutParams(0, -2)
            coHostRecyclerLayoutParams.bottomToTop = mBinding.rvCoHosts.id
            coHostRecyclerLayoutParams.startToStart = 0
            coHostRecyclerLayoutParams.endToEnd = 0
            mBinding.contentLayout.addView(coHostViewBinding?.container, coHostRecyclerLayoutParams)
            coHostHeaderBinding = GroupRecordingBarBinding.inflate(layoutInflater)
            val headLayoutParams = ConstraintLayout.LayoutParams(0, -2)
            // The header is pinned to the parent's bottom edge with the same full-width
            // constraints.
            headLayoutParams.bottomToBottom = 0
            headLayoutParams.startToStart = 0
            headLayoutParams.endToEnd = 0
            mBinding.contentLayout.addView(coHostHeaderBinding?.root, headLayoutParams)

            // setReferencedIds replaces the whole list, so the existing IDs are copied and the new
            // container's ID is appended. For example, 2 referenced IDs become an array of 3.
            val originBarrierIds = mBinding.barrier.getReferencedIds()
            val finalIds = IntArray(originBarrierIds.size + 1)
            for (i in originBarrierIds.indices) {
                finalIds[i] = originBarrierIds[i]
            }
            // If the container is null, 0 is appended in its place.
            finalIds[originBarrierIds.size] = coHostViewBinding?.container?.getId() ?: 0
            mBinding.barrier.setReferencedIds(finalIds)
        }

        // 底部菜单栏
        if (!isHost) {
            mBinding.audienceMenu.ivChat.setOnClickListener(LiveAudioClickListener(this, 4))
            mBinding.audienceMenu.ivSuperChat.setOnClickListener(LiveAudioClickListener(this, 14))
            mBinding.audienceMenu.ivGift.setOnClickListener(LiveAudioClickListener(this, 22))
            mBinding.ivMore.setOnClickListener(LiveAudioClickListener(this, 23))
            mBinding.audienceMenu.ivMic.setOnClickListener(LiveAudioClickListener(this, 24))

            // The notice bar is shown only to the audience, and its indicator starts inactive.
            mBinding.noticeBar
                .group
                .visibility = View.VISIBLE
            mBinding.noticeBar.indicator
                .setActivated(false)
            mBinding.noticeBar.toggleButton
                .setOnClickListener(LiveAudioClickListener(this, 25))

            mBinding.audienceMenu
                .menuLayout
                .visibility = View.VISIBLE

            mBinding.hostMenu
                .menuLayout
                .visibility = View.INVISIBLE
        } else {
            mBinding.audienceMenu
                .menuLayout
                .visibility = View.INVISIBLE

            mBinding.hostMenu
                .menuLayout
                .visibility = View.VISIBLE
            mBinding.hostMenu.ivChat.setOnClickListener(LiveAudioClickListener(this, 26))

            mBinding.hostMenu.ivGift
                .setOnClickListener(LiveAudioClickListener(this, 27))

            mBinding.hostMenu
                .ivMic
                .setOnClickListener(LiveAudioClickListener(this, 28))

            mBinding.hostMenu
                .ivInvite
                .setOnClickListener(LiveAudioClickListener(this, 29))

            mBinding.hostMenu
                .ivClose
                .setOnClickListener(LiveAudioClickListener(this, 5))
        }

        mBinding.ivShare.setOnClickListener(LiveAudioClickListener(this, 6))

        mBinding.rvMessages.addOnScrollListener(LiveAudioScrollListener(this))

        mBinding.inputBar.ivSend
            .setOnClickListener(LiveAudioClickListener(this, 7))

        mBinding.tvNewMessages
            .setOnClickListener(LiveAudioClickListener(this, 8))

        mBinding.ivMenu
            .setOnClickListener(LiveAudioClickListener(this, 9))

        mBinding.popupOption
            .setOnClickListener(LiveAudioClickListener(this, 10))

        mBinding.popupExtraOption
            .setOnClickListener(LiveAudioClickListener(this, 11))

        mBinding.inputBar.etInput
            .setOnEditorActionListener(EditorActionHandler(this, 2))

        // mVM is read from here on, so initViewModel above must run before any of this wiring.
        LogUtil.debug("host mode = $isHost, is co-host mode = ${mVM.isCoHostMode()}")
        if (isHost) {
            mBinding.inputBar.ivSend
                .setImageResource(R.mipmap.live_msg_choose_image)

            mBinding.inputBar.etInput
                .addTextChangedListener(LiveAudioTextWatcher(this, 0))
        } else {
            mBinding.inputBar.ivSend
                .setImageResource(R.mipmap.live_msg_send)
        }

        // 初始化 emotion fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.emotion_panel, EmojiconPanel.newInstance())
            .commit()

        mBinding.inputBar.ivEmoji
            .setOnClickListener(LiveAudioClickListener(this, 12))
        mBinding.inputBar.etInput.setOnClickListener(LiveAudioClickListener(this, 13))

        mBinding.giftView
            .init(mVM)

        mBinding.audienceMenu
            .ivGift
            .setImageResource(R.drawable.live_audio_menu_gift_animation)
        // The cast depends on the drawable set just above being an animation list; onStart and
        // onStop start and stop it.
        giftAnimation = mBinding.audienceMenu
            .ivGift
            .getDrawable() as AnimationDrawable
        // Guides are shown only to the host of a live room, not during group recording.
        if (isHost && !isGroupRecording) {
            // 	添加引导
            showGuides()
        }
        if (isGroupRecording) {
            if (isHost) {
                coHostHeaderBinding?.hostActionLayout?.setOnClickListener(LiveAudioClickListener(this, 15))
                coHostHeaderBinding?.hostActionButton?.setOnClickListener(LiveAudioClickListener(this, 16))
            }
            coHostHeaderBinding?.commonActionButton?.setOnClickListener(LiveAudioClickListener(this, 17))
            coHostHeaderBinding?.extraActionButton?.setOnClickListener(LiveAudioClickListener(this, 18))

            mBinding.ivShare.setVisibility(View.GONE)
        }

        // Group recording hides the live-room info, stats, menus and notice bar, and shows the
        // co-host bar and header instead.
        if (isGroupRecording) {
            coHostViewBinding
                    ?.container
                    ?.setVisibility(View.VISIBLE)
            coHostHeaderBinding
                    ?.root
                    ?.setVisibility(View.VISIBLE)
            // In group recording, only the host sees the host action layout and button; everyone
            // sees the common action button.
            if (isHost) {
                coHostHeaderBinding?.hostActionLayout?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.commonActionButton?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.hostActionButton?.setVisibility(View.VISIBLE)
            } else {
                coHostHeaderBinding?.hostActionLayout?.setVisibility(View.GONE)
                coHostHeaderBinding?.commonActionButton?.setVisibility(View.VISIBLE)
                coHostHeaderBinding?.hostActionButton?.setVisibility(View.GONE)
            }
            mBinding.ivMore
                    .setVisibility(View.INVISIBLE)
            mBinding.liveInfoLayout
                    .setVisibility(View.INVISIBLE)
            mBinding.liveStatsLayout
                    .setVisibility(View.INVISIBLE)
            mBinding.ivMenu
                    .setVisibility(View.INVISIBLE)
            mBinding.coHostBar
                    .container
                    .visibility = View.INVISIBLE
            mBinding.noticeBar
                    .root
                    .visibility = View.GONE
            mBinding.inputBar
                    .actionLayout
                    .setVisibility(View.INVISIBLE)
            mBinding.hostMenu
                    .menuLayout
                    .setVisibility(View.INVISIBLE)
            mBinding.audienceMenu
                    .menuLayout
                    .setVisibility(View.INVISIBLE)
        } else {
            if (isHost) {
                mBinding.audienceMenu
                        .menuLayout
                        .setVisibility(View.INVISIBLE)

                mBinding.ivMore
                        .setVisibility(View.GONE)
            }
            mBinding.inputBar
                    .actionLayout
                    .setVisibility(View.INVISIBLE)
            coHostViewBinding
                    ?.container
                    ?.setVisibility(View.GONE)

            coHostHeaderBinding
                    ?.root
                    ?.setVisibility(View.GONE)

            mBinding.liveInfoLayout
                    .setVisibility(View.VISIBLE)
            mBinding.liveStatsLayout
                    .setVisibility(View.VISIBLE)

            // In a live room the co-host bar is visible to the host and kept invisible, but still
            // laid out, for the audience.
            if (isHost) {
                mBinding.coHostBar
                        .container
                        .visibility =
                    View.VISIBLE
            } else {
                mBinding.coHostBar
                        .container
                        .visibility =
                    View.INVISIBLE
            }
        }

        mBinding.tvScrollToBottom
            .setOnClickListener(LiveAudioClickListener(this, 19))
        mBinding.btnAudience
                .setOnClickListener(LiveAudioClickListener(this, 20))

        mBinding.rvMessages
                .setHasFixedSize(true)
        val newMessageAdapter = LiveMessageAdapter(this, isGroupRecording)
        messageAdapter = newMessageAdapter
        mBinding.rvMessages
                .setAdapter(newMessageAdapter)
        messageAdapter?.setItemListener(this)
        // Add, remove, change and move animations all run for 300 ms.
        val animator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        animator.setAddDuration(300L)
        animator.setRemoveDuration(300L)
        animator.setChangeDuration(300L)
        animator.setMoveDuration(300L)
        mBinding.rvMessages
                .setItemAnimator(animator)

        // 联麦嘉宾列表
        val totalCount: Int
        // Span count and total co-host slots come from separate resources for group recording and
        // live rooms.
        if (isGroupRecording) {
            (mBinding.rvCoHosts.layoutManager as GridLayoutManager).spanCount =
                resources.getInteger(R.integer.group_recording_co_host_span_count)
            totalCount = resources.getInteger(R.integer.group_recording_co_host_total_count)
        } else {
            (mBinding.rvCoHosts.layoutManager as GridLayoutManager).spanCount =
                resources.getInteger(R.integer.live_room_co_host_span_count)
            totalCount = resources.getInteger(R.integer.live_room_co_host_total_count)
        }
        val newCoHostAdapter = CoHostListAdapter(totalCount)
        coHostAdapter = newCoHostAdapter
        newCoHostAdapter.setOnItemClickListener(LiveAudioItemClickListener(this, 0))
        coHostAdapter?.bindToRecyclerView(mBinding.rvCoHosts)

        // 	听众列表
        val newAudienceAdapter = object : LiveRoomAudienceAdapter(this@LiveAudioActivity) {}
        audienceAdapter = newAudienceAdapter
        newAudienceAdapter.setOnItemClickListener(LiveAudioItemClickListener(this, 1))
        mBinding.rvAudience
            .adapter = audienceAdapter

        val uiStateHandler = LiveAudioDataHandler(this, 0)
        mVM.uiState
            .observe(this) { uiStateHandler.invoke(it) }
        val coHostJoinedHandler = LiveAudioDataHandler(this, 2)
        mVM.coHostJoined
            .observe(this) { coHostJoinedHandler.invoke(it) }
        val coHostLeftHandler = LiveAudioDataHandler(this, 3)
        mVM.coHostLeft
            .observe(this) { coHostLeftHandler.invoke(it) }

        // Registration happens only when this instance is absent from subscriberTypes, keeping a
        // single subscription. onDestroy runs the same check before unregistering.
        val dispatcher = EventDispatcher.getDefault()
        val registered = synchronized(dispatcher) {
            dispatcher.subscriberTypes.containsKey(this)
        }
        if (!registered) {
            EventDispatcher.getDefault().register(this)
        }

        // 检查是否有音效
        (lazyAudioEffect.value as AudioEffectManager)
            .checkAudioEffect()

        // The headset receiver is registered once and unregistered in onDestroy.
        if (headsetReceiver == null) {
            headsetReceiver = LiveAudioReceiver(this, 0)
            val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
            registerReceiver(headsetReceiver, intentFilter)
        }

        // 退出
        onBackPressedDispatcher.addCallback(lazyBackCallback.value as LiveAudioBackCallback)
    }

    override fun onStart() {
        super.onStart()

        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on start: $isHost, $isGroupRecording")

        mVM.startRoom()

        mVM.refreshRoom()

        // Recomputed on every start so permissions granted while away are picked up. Hosts always
        // get false here.
        hasAllPermissions = if (!isHost) AppUtils.hasAllPermissions(this) else false

        giftAnimation?.start()

        (lazyNetworkMonitor.value as NetworkMonitor)
                .start()
    }

    override fun onStop() {
        super.onStop()

        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on stop")

        // Each step here undoes its counterpart in onStart: room stop vs start, gift animation,
        // and network monitor.
        mVM.stopRoom()

        bottomSheet?.dismiss()
        bottomSheet = null

        // Cleared so the joined state is re-evaluated after the next start.
        joinedFlag = null

        giftAnimation?.stop()

        (lazyNetworkMonitor.value as NetworkMonitor).stop()
    }

    override fun onPause() {
        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on pause")
        super.onPause()
    }

    override fun onDestroy() {
        val logger = LogUtil.logger
        logger.tag("LiveAudioActivity")
        logger.log("live audio activity on destroy")
        super.onDestroy()

        val dispatcher = EventDispatcher.getDefault()
        val registered = synchronized(dispatcher) {
            dispatcher.subscriberTypes.containsKey(this)
        }
        if (registered) {
            EventDispatcher.getDefault().unregister(this)
        }

        // shareReceiver is registered only for the audience in shareLiveRoom, so only that case is
        // unregistered. It may still be null if nothing was shared.
        if (!isHost) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the error is logged instead of crashing teardown.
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
        (lazyNetworkMonitor.value as NetworkMonitor)
                .release()

        shareDialog?.let {
            DialogUtils.dismissSafely(it)
        }
    }

    override fun finish() {
        LogUtil.info("live audio activity finished.")
        super.finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val topPadding: Int = CommonUtils.getNotchHeight(this)
        LogUtil.debug("is special screen: $topPadding")
        mBinding.contentLayout
            .setPadding(0, topPadding, 0, 0)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // A press outside the menu button while the popup is open only closes the popup.
            // Returning false keeps the press from reaching the views beneath.
            if (!CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.ivMenu, event.rawY.toInt())) {
                if (mBinding.menuPopup.visibility == View.VISIBLE) {
                    mBinding.menuPopup.visibility = View.GONE
                    return false
                }
            }
        }
        // A press outside every input control (send, emoji, emoji panel, reply close, text field)
        // hides the input and then dispatches normally.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // tapping outside the input bar and the emotion panel closes the input
            if (!CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.inputBar.ivSend, event.rawY.toInt())
                && !CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.inputBar.ivEmoji, event.rawY.toInt())
                && !CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.emotionPanel, event.rawY.toInt())
                && !CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.inputBar.ivReplyClose, event.rawY.toInt())
                && !CommonUtils.isTouchInView(event.rawX.toInt(), mBinding.inputBar.etInput, event.rawY.toInt())
            ) {
                setMessageInputVisible(false)
                return super.dispatchTouchEvent(event)
            }
        }
        // Presses inside the input controls, and all non-down events, go through handleTouchEvent.
        return handleTouchEvent(event)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // A background image is uploaded only if the returned file exists. A loading indicator
            // stays up until UploadCallback reports back.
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

                            mVM.sendImageMessage(null, path)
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

                            mVM.addAudioEffect(
                                fileSize,
                                filePath,
                                mp3Name!!,
                            )
                        }
                    }
                }
            } else if (requestCode == 1102) {
                // An absent or empty URL clears and hides the background; updateBackground still
                // receives it, null included.
                val url: String? = data?.getStringExtra("background_image")
                data?.getStringExtra("preview_background_image")
                LogUtil.debug("return the background url = %s", url)
                mVM.updateBackground(url)

                if (TextUtils.isEmpty(url)) {
                    mBinding.ivBackground
                            .setImageBitmap(null)

                    mBinding.ivBackground
                            .setVisibility(View.GONE)
                } else {
                    mBinding.ivBackground
                            .setVisibility(View.VISIBLE)
                    ImageLoadUtils.loadImage(
                        this,
                        url,
                        mBinding.ivBackground,
                    )
                }
            } else if (requestCode == 1103) {
                @Suppress("UNCHECKED_CAST")
                val musicList: ArrayList<Nothing>? =
                    data?.getSerializableExtra("SELECT_BGM") as ArrayList<Nothing>?

                if (musicList != null) {
                    // The list is cleared and refilled in place rather than replaced. Changing
                    // contents does not notify observers, so musicHelper is refreshed by hand.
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

                    musicHelper?.refresh()
                }
            }
        }
    }

    override fun onEmojiconBackspaceClicked(v: View?) {
        EmojiconPanel.backspace(mBinding.inputBar.etInput)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinFanClubEvent(event: JoinFanClubEvent) {
        LogUtil.debug("on join fan club event: $event")
        LiveRoomViewModel.refreshFanClub(mVM)
        mVM.reloadGifts()
    }

    // ==================== 消息事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLiveKeyboard(event: HideLiveKeyboardEvent) {
        LogUtil.debug("hide live keyboard event")
        // The keyboard is hidden after a 100 ms delay instead of immediately.
        mBinding.inputBar.etInput.postDelayed(
            LiveAudioRunnable(this, 2),
            100L,
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGift(event: SendGiftEvent) {
        LogUtil.debug("on send gift event: $event")
        mBinding.audienceMenu
            .ivGift
            .performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUser(event: FollowUserEvent?) {
        if (event?.userId
            == mVM.room
            ?.value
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
        mVM.updateBeans(result?.beans)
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
        // ViewModelProvider hands back the existing instance when one is already held for this
        // activity. The factory arguments therefore take effect only on first creation.
        mVM = ViewModelProvider(
            this,
            factory,
        )
            .get(LiveRoomViewModel::class.java)
    }

    // ==================== 消息输入 ====================

    fun setMessageInputVisible(visible: Boolean) {
        // inputVisible is updated before the keyboard and reply views change, in both directions.
        mVM.inputVisible
                .value = visible

        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        if (visible) {
            mBinding.inputBar.etInput
                    .requestFocus()
            KeyboardUtils.showKeyboard(imm, mBinding.inputBar.etInput)

            if (mVM.replyMessage
                            .value != null
            ) {
                mBinding.inputBar.replyLayout
                        .visibility = View.VISIBLE
                mBinding.inputBar.tvReplyName
                    .text =
                    mVM.replyMessage.value?.nickname.toString()
                LogUtil.debug("reply msg image path: ${mVM.replyMessage.value?.imgPath}")

                // A reply to an image message shows a thumbnail instead of the quoted text.
                if (!TextUtils.isEmpty(mVM.replyMessage.value?.imgPath)) {
                    mBinding.inputBar.tvReplyText
                            .visibility = View.GONE
                    mBinding.inputBar.ivReplyImage
                            .visibility = View.VISIBLE
                    a
                            .b(this)
                            .e(this)
                            .f(mVM.replyMessage.value?.imgPath!!)
                            .m(R.mipmap.placeholder)
                            .d()
                            .G(mBinding.inputBar.ivReplyImage)
                } else {
                    mBinding.inputBar.ivReplyImage
                            .visibility = View.GONE
                    mBinding.inputBar.tvReplyText
                            .visibility = View.VISIBLE
                    mBinding.inputBar.tvReplyText
                        .text =
                        mVM.replyMessage.value?.text.toString()
                }

                mBinding.inputBar.ivReplyClose
                    .setOnClickListener(LiveAudioClickListener(this, 21))
            } else {
                mBinding.inputBar.replyLayout
                        .visibility = View.GONE
            }
        } else {
            mBinding.inputBar.replyLayout
                    .visibility = View.GONE
            mBinding.inputBar.etInput
                    .clearFocus()
            KeyboardUtils.hideKeyboard(
                mBinding.inputBar.etInput
                        .windowToken,
                imm,
            )
            if (mBinding.emotionPanel
                            .visibility == View.VISIBLE
            ) {
                mBinding.emotionPanel
                        .visibility = View.GONE
            }

            // Hiding the input drops any pending reply, so the next opening starts without one.
            mVM.updateReplyMessage(null)
        }
    }

    // ==================== 消息操作回调 ====================

    fun onLongPress(message: RtmMessageWrapper?) {
        LogUtil.debug("on long press listener: $message")

        MessageMenuDialog(2)
            .show(this, message, LiveAudioActionHandler(this))
    }

    fun onUserIconClick(position: Int) {
        val messageWrappers: List<RtmMessageWrapper?>? = messageAdapter?.data
        // position must be a valid index into the adapter's data, or get() throws.
        val wrapper: RtmMessageWrapper? = messageWrappers?.get(position)
        if (wrapper != null) {
            val user: UserProfile = UserProfile()
            val userId = wrapper.userId
            user.setId(
                if (userId != null) {
                    // userId must be numeric text, or toInt() throws NumberFormatException; a
                    // missing ID becomes 0.
                    userId.toInt()
                } else {
                    0
                },
            )
            user.id_tag = wrapper.idTag
            user.nickname = wrapper.nickname
            user.setPhoto(wrapper.photo)
            user.following_count = wrapper.followingCount.toString()
            // A missing follower count is stored as 0.
            user.setFollowersCount(wrapper.followersCount ?: 0)
            user.userTotalLove = wrapper.loveCount
            ProfileLauncher.openUserProfile(
                user,
                userProfileInfo
                        ?.user_profile,
                this,
                wrapper.loveCount,
            )
        }
    }

    fun onReplyedMessageClick(wrapper: RtmMessageWrapper?) {
        LogUtil.debug("on reply msg clicked: ${wrapper?.text}")
        if (wrapper != null && messageAdapter?.data != null && !messageAdapter
                    ?.data!!
                    .isEmpty()
        ) {
            val messages = messageAdapter!!.data
            for (i in 0 until messages.size) {
                val message: RtmMessageWrapper = messages.get(i)
                // A message matches when it has the same user and type, and either the same
                // non-empty text or the same non-empty mediaId.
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

                    // The first match from the top of the list is scrolled to. If nothing matches,
                    // the list stays put.
                    mBinding.rvMessages
                        .smoothScrollToPosition(i)
                    return
                }
            }
        }
    }

    // ==================== 图片消息预览 ====================

    fun showImageMessage(imagePath: String) {
        LogUtil.debug("on image msg click: $imagePath")
        // The preview closes through a click listener set after the image starts loading.
        getImagePreview().visibility = View.VISIBLE

        a
                .b(this)
                .e(this)
                .f(imagePath)
                .m(R.mipmap.placeholder)
                .h(R.mipmap.placeholder)
                .d()
                .G(getImagePreview())

        getImagePreview().setOnClickListener(LiveAudioClickListener(this, 3))
    }

    fun showImageMessageBytes(bytes: ByteArray) {
        LogUtil.debug("on image msg click: bytes size = " + bytes.size)
        getImagePreview().visibility = View.VISIBLE
        // decodeByteArray returns null for bytes it cannot decode, and the preview is then
        // cleared.
        getImagePreview().setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

        getImagePreview().setOnClickListener(LiveAudioClickListener(this, 1))
    }

    // ==================== 用户资料打开 ====================

    fun openRoomUserProfile() {
        LogUtil.debug("vm.room?.value?.channelId = " + mVM.room?.value?.channelId)
        ProfileLauncher.openHostProfile(
            this,
            mVM.room?.value?.channelId!!,
            mVM.room?.value
                    ?.userProfile
                    ?.id!!,
            mVM.room?.value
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
            mBinding.root
                    .layoutParams as FrameLayout.LayoutParams

        var newBottomMargin: Int
        val oldBottomMargin = layoutParams.bottomMargin

        if (isShow) {
            newBottomMargin = oldBottomMargin
            if (keyboardHeight > 0) {
                // The new margin is keyboardHeight minus rootViewVisibleHeight. For example, 900 -
                // 300 gives 600. A reported height of 0 leaves the old margin unchanged.
                newBottomMargin = keyboardHeight - rootViewVisibleHeight
                layoutParams.bottomMargin = newBottomMargin
            }
        } else {
            // Once the keyboard is gone, the root's bottom margin always returns to 0.
            layoutParams.bottomMargin = 0
            newBottomMargin = 0
        }

        // The layout params are reassigned only when the margin changed, so unchanged reports
        // cause no relayout.
        if (newBottomMargin != oldBottomMargin) {
            mBinding.root
                    .layoutParams = layoutParams
        }
    }

    // ==================== 菜单栏 ====================

    fun showQuitDialog() {
        val isHostMode = mVM.isHost()
        val isLiveMode = !isGroupRecording
        val followed = mVM.followed?.value
        val followTimer = mVM.followTimer?.value
        LogUtil.debug(
            "quit live room: is host = $isHostMode, is live mode = $isLiveMode, is followed = $followed, " +
                    "follow timer = $followTimer"
        )
        // The follow reminder applies only to an audience member in a live room (not group
        // recording) whose followed value is exactly false. A null followed value skips it.
        if (!isGroupRecording && !mVM.isHost() && mVM.followed?.value == false) {
            // audience who has not followed the host after a while gets a follow reminder first
            if ((mVM.followTimer?.value ?: 0L) >= 600L) {
                FollowReminderDialog(this, mVM).show()
                return
            }
        }

        val closePopWindow = ClosePopWindow(this, mVM)
        val host = isHost
        val activity = closePopWindow.activity
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.live_audio_close_pop_window, null, false)
        // missingId always holds the ID of the view being looked up next. If a lookup fails, the
        // exception names the first absent child, checked in this order: ivClose, line, tvExit,
        // tvMin, tvTips, tvTitle.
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
                                val dialog: Dialog? = android.app.AlertDialog.Builder(activity).create()
                                closePopWindow.dialog = dialog
                                if (dialog != null) {
                                    // ColorDrawable(0) is fully transparent, so only the inflated
                                    // layout's own background is visible.
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                    dialog.show()
                                    // AlertDialog installs its own content view the first time it
                                    // is shown, so the custom layout is set only after show().
                                    // Setting it before show() would let the built-in layout
                                    // replace it.
                                    dialog.setContentView(layout)
                                    dialog.setCanceledOnTouchOutside(true)
                                    // Width is the screen width less 100dp, and height wraps
                                    // content (-2). For example, 1080px at density 3 gives 1080 -
                                    // 300 = 780px.
                                    dialog.window?.setLayout(
                                        activity.resources.displayMetrics.widthPixels
                                                - CommonUtils.dp2px(activity, 100),
                                        -2,
                                    )
                                }
                                val groupRecordingRoom = closePopWindow.viewModel.isGroupRecordingRoom
                                if (groupRecordingRoom) {
                                    tvTitle.text = activity.getString(R.string.end_group_recording)
                                    tvTips.text = activity.getString(R.string.r_u_end_recording)
                                    tvExit.text = activity.getString(R.string.end)
                                    tvMin.text = activity.getString(R.string.stay)
                                    tvExit.setOnClickListener(ClosePopClickListener(closePopWindow, 0))
                                    tvMin.setOnClickListener(ClosePopClickListener(closePopWindow, 1))
                                } else if (!groupRecordingRoom) {
                                    // Only the host's live-room dialog relabels its buttons; the
                                    // audience keeps the texts from the layout and gets different
                                    // click actions (4 and 5).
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
        // Reached only when one of the required children is absent; on success the branch above
        // returns first.
        ExceptionHelper.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun updateMicIcon(muted: Boolean) {
        // The icon changes only while on the mic; when off the mic it is left as it is.
        if (mVM.isOnMic()) {
            if (muted) {
                setMicIcon(R.mipmap.icon_live_mic_mute)
                return
            }
            setMicIcon(R.mipmap.icon_live_mic)
        }
    }

    fun setMicIcon(resId: Int) {
        mBinding.audienceMenu.ivMic.setImageResource(resId)
    }

    fun showGiftDialog() {
        // With no gifts loaded, nothing is shown.
        if ((mVM.giftList?.value?.size ?: 0) > 0) {
            LogUtil.debug(
                "on show gift dialog: ${mVM.userProfileInfo.value?.user_profile?.isInFanClubOfLiveRoom()}",
            )

            KeyboardUtils.hideKeyboard(
                mBinding.inputBar.etInput
                        .windowToken,
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager,
            )

            // The tag lookup keeps repeated taps from stacking a second gift dialog.
            if (supportFragmentManager.findFragmentByTag("LiveGiftsListDialogV2") == null) {
                val dialog =
                    GiftsDialogFactory
                        .newInstance(
                            mVM.room?.value?.isEnableFanClub(),
                        )
                dialog.setActionListener(LiveAudioActionHandler(this))
                giftDialog = dialog
                dialog.show(supportFragmentManager, "LiveGiftsListDialogV2")
            }
        }
    }

    fun setMenuBarEnabled(enable: Boolean) {
        LogUtil.debug(
            "set menu bar enable: $enable, ${isHost}, ${!isGroupRecording}, ${mBinding.ivShare.isEnabled()}",
        )
        // Hosts toggle chat, mic, invite, close and share; the audience toggles chat, share and
        // gift. The input bar is toggled in both cases.
        if (isHost) {
            mBinding.hostMenu
                    .ivChat
                    .setEnabled(enable)
            mBinding.hostMenu
                    .ivMic
                    .setEnabled(enable)
            mBinding.hostMenu
                    .ivInvite
                    .setEnabled(enable)
            mBinding.hostMenu
                    .ivClose
                    .setEnabled(enable)
            mBinding.ivShare
                    .setEnabled(enable)
        } else {
            mBinding.audienceMenu
                    .ivChat
                    .setEnabled(enable)
            mBinding.ivShare
                    .isEnabled = enable
            mBinding.audienceMenu
                    .ivGift
                    .setEnabled(enable)
        }
        mBinding.inputBar.etInput
                .setEnabled(enable)
        mBinding.inputBar.ivSend
                .setEnabled(enable)
        mBinding.inputBar.ivEmoji
                .setEnabled(enable)
    }

    fun shareLiveRoom() {
        LogUtil.debug("share image is clicked 3")
        val task = liveTask
        if (task != null) {
            val shareLink = task.shareLink
            if (shareLink == null || shareLink.length != 0) {
                val content = if (isHost) {
                    getString(R.string.host_share_link, liveTask?.shareLink)
                } else {
                    getString(R.string.i_found_an_amazing_live_cast, liveTask?.shareLink)
                }
                LogUtil.debug("live audio activity share: content = %s", content)
                if (!isHost) {
                    // The first-share flag is stored per room and defaults to true when unset.
                    firstShareKey = String.format("first_share_on_live_%s", liveRoomId)
                    firstShareThisLiveTask = AppUtils.getBooleanPref(application, firstShareKey, true)
                    LogUtil.debug("live audio: firstShareThisLiveTask = $firstShareThisLiveTask")
                    val filter = IntentFilter("com.elrinix.app.podcast.share.complete")
                    // The share-complete receiver is registered at most once per activity
                    // instance.
                    if (shareReceiver == null) {
                        val receiver = LiveAudioReceiver(this, 2)
                        shareReceiver = receiver
                        // The RECEIVER_EXPORTED flag exists only from API 33, so older versions
                        // use the two-argument overload.
                        if (Build.VERSION.SDK_INT >= 33) {
                            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                        } else {
                            registerReceiver(receiver, filter)
                        }
                    }
                }
                ShareUtils.shareLiveTask(this, content, liveTask)
                return
            }
        }
        LogUtil.debug("live audio activity share: no live room or share link")
    }

    // ==================== 聊天面板 ====================

    fun showChatPanel() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard is closed before the chat panel opens.
        KeyboardUtils.hideKeyboard(
            mBinding.inputBar.etInput
                    .windowToken,
            imm,
        )
        val panel = LiveChatPanel(this, mVM, mBinding.contentLayout)
        chatPanel = panel
        panel.show()
    }

    fun showGuides() {
        LogUtil.debug("show guide once v2: $isHost")

        if (isHost) {
            val builder = GuideHelper.with(this)
            builder.alwaysShow(false)
            builder.setLabel("live_audio_host_guide_share")
            val page = HighlightPage.create()
            page.addHighlight(
                mBinding.ivShare,
                BottomLeftGuideByHighlight(
                    R.layout.live_audio_host_guide_view_share,
                    Gravity.BOTTOM,
                    0,
                ),
            )
            builder.addPage(page)
            builder.show()
            return
        }
        val builder = GuideHelper.with(this)
        builder.alwaysShow(false)
        builder.setLabel("live_audio_audience_guide_2")
        val micPage = HighlightPage.create()
        micPage.addShapedHighlight(
            mBinding.audienceMenu
                    .ivMic,
            1,
            TopLeftGuideByHighlight(
                R.layout.live_audio_guide_view_4,
                Gravity.TOP,
                0,
            ),
        )
        builder.addPage(micPage)
        val superChatPage = HighlightPage.create()
        superChatPage.addShapedHighlight(
            mBinding.audienceMenu
                    .ivSuperChat,
            1,
            TopLeftGuideByHighlight(
                R.layout.live_audio_guide_super_chat,
                Gravity.TOP,
                0,
            ),
        )
        builder.addPage(superChatPage)
        builder.show()
    }

    fun updateUnreadCount() {
        // The unread count is rebuilt from zero on every call, under the activity's lock.
        val count = synchronized(this) {
            unreadCount = 0
            if (mVM.messages?.value != null) {
                for (wrapper in mVM.messages?.value!!) {
                    if (!wrapper.isRead) {
                        unreadCount++
                    }
                }
            }
            unreadCount
        }
        if (count > 0) {
            mBinding.tvNewMessages.visibility = View.VISIBLE
            val currentCount = unreadCount
            // More than one unread message uses the plural text, exactly one uses the singular,
            // and zero hides the banner.
            if (currentCount > 1) {
                mBinding.tvNewMessages.text =
                    String.format(getString(R.string.plural_new_messages), unreadCount)
                return
            }
            if (currentCount == 1) {
                mBinding.tvNewMessages.text =
                    String.format(getString(R.string.singular_new_message), unreadCount)
                return
            }
            return
        }
        mBinding.tvNewMessages.visibility = View.GONE
    }

    fun handleHostFollowed() {
        // If the permission check fails, the keyboard is hidden and the follow action is dropped.
        // handleMicRequest follows the same pattern.
        if (!CommonUtils.checkPermissions(this, hasAllPermissions)) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            KeyboardUtils.hideKeyboard(mBinding.inputBar.etInput.windowToken, imm)
            return
        }
        mVM.onHostFollowed()
    }
}
