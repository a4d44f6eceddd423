/*
 * Lists the user's episode drafts in a drag-sortable list, plays one draft's audio at a time, and
 * sends drafts on to publishing, merging or batch deletion. onCreate wraps the list adapter in a
 * drag-drop manager, observes the view model's items, loading and refreshing LiveData, and
 * registers with EventBus. onResume reloads the drafts and registers the upload-progress receiver,
 * and onPause unregisters it. refreshDraftList is the shared end point of list updates and
 * playback callbacks: it pushes the drafts list into the adapter and swaps between the list and
 * the empty view. currentMode controls the bottom bar, the title button and what back does, while
 * playState and currentDraft track the single MediaPlayer that every draft shares.
 */
package com.elrinix.app.podcast.ui.publish.drafts

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import rx.android.schedulers.AndroidSchedulers
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.BgMusic
import com.elrinix.app.podcast.model.EpisodeDraft
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.ui.ai.AiStateActivity
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity
import java.io.IOException
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityMyDraftsBinding
import unnamed.ActivityCallback
import unnamed.DispatchHolder
import unnamed.BottomSheetShowListener3
import unnamed.GeneralUtils
import unnamed.BaseActivity
import unnamed.DispatchFunction
import unnamed.DeleteCommentAction
import unnamed.DispatchingListener
import unnamed.DraftActionCallback
import unnamed.DraftActionListener
import unnamed.DraftClickListener
import unnamed.DraftListAdapter
import unnamed.DraftViewHolder
import unnamed.DraftPlayerController
import unnamed.DraftRunnable
import unnamed.DraftScrollRunnable
import unnamed.BatchDeleteViewModel
import unnamed.DraftsErrorHandler
import unnamed.IntroOutroSelectedEvent
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import androidx.recyclerview.widget.RecyclerView
import unnamed.LifecycleRequestHelper
import unnamed.LiveDataObserver2
import unnamed.LiveRoomLauncher
import unnamed.Logger3
import unnamed.TokenStorage
import unnamed.ActionClickListener2
import unnamed.PreferenceHelper
import unnamed.ProgressDialogFactory
import unnamed.RxJustSource
import unnamed.SchedulerProvider
import unnamed.SelectedEpisodes
import unnamed.AppUtils2
import unnamed.ToolbarListener
import unnamed.EventReceiver
import unnamed.EpisodeDraftDao
import unnamed.UserProfileCache
import unnamed.AbstractAppUtils
import org.greenrobot.eventbus.EventBus

/**
 * The activity is itself the player's completion and error listener, so both callbacks reset the
 * same playState and currentDraft pair that playDraft reads.
 */
class MyDraftsActivity : BaseActivity(), MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Created on the first playDraft call and then reused for every draft; onPause and playDraft
     * reset it, and onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * 0 means nothing is playing and 1 means a draft is playing; playDraft toggles on this value,
     * and onPause, onCompletion, onError and onDestroy set it back to 0.
     */
    private var playState = 0

    /**
     * Kept so that the previous draft's isPlaying flag can be cleared when another one starts, and
     * so the player callbacks know which row to reset.
     */
    private var currentDraft: EpisodeDraft? = null

    /**
     * This is the adapter actually set on the RecyclerView, which is the drag-drop wrapper around
     * draftAdapter; onDestroy releases it.
     */
    private var recyclerAdapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var draftAdapter: DraftListAdapter? = null
    private var touchHelperManager: RecyclerViewDragDropManager? = null
    private var draftPlayerController: DraftPlayerController? = null
    private var isPaused = false

    /**
     * Holds one of the four mode strings from the companion object, compared by equality in
     * isMergeMode and isNormalMode.
     */
    @JvmField
    var currentMode: String = MODE_DEFAULT
    private val selectedEpisodes = SelectedEpisodes()

    @JvmField
    var userProfile: UserProfileInfo? = null
    /**
     * Set by handleDraftAction before any publishing path runs; startNewEpisode reads its id, so
     * it must be assigned before that call.
     */
    private lateinit var selectedDraft: EpisodeDraft

    private val userProfileManager = UserProfileCache()
    /** Saves a renamed draft (the rename popup of a draft's menu). */
    @JvmField
    val draftManager = EpisodeDraftDao(0)
    /**
     * The shared list that refreshDraftList hands to the adapter and that toggleMode passes to
     * updatePlayPositions; its size decides between list and empty view.
     */
    @JvmField
    val drafts = ArrayList<EpisodeDraft>()

    private val lifecycleRequestHelper: LifecycleRequestHelper = LifecycleRequestHelper()

    val draftsViewModel: BatchDeleteViewModel by viewModels()

    private val intentFilter = IntentFilter("com.elrinix.app.podcast.uploadprogress")
    /**
     * Registered only between onResume and onPause, against the upload-progress action in
     * intentFilter.
     */
    private val uploadProgressReceiver = EventReceiver(this, 2)

    lateinit var binding: ActivityMyDraftsBinding
    private var isRefreshing = false
    @JvmField
    var confirmDialog: AlertDialog? = null
    private var podcastChooserDialog: AlertDialog? = null

    private var channelListLayout: LinearLayout? = null

    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null

    @JvmField
    var pendingDraft: EpisodeDraft? = null

    @JvmField
    var renameDraft: EpisodeDraft? = null

    @JvmField
    var progressDialog: AlertDialog? = null
    @JvmField
    var deleteAction: DeleteCommentAction? = null
    @JvmField
    var deleteDialog: AlertDialog? = null

    @JvmField
    var redColor = 0
    @JvmField
    var titleColor = 0

    /** The first row's holder, where the list's guides are anchored. */
    @JvmField
    var firstViewHolder: DraftViewHolder? = null

    private var isStopped = false

    /**
     * Sets up the view, title bar, drag-sortable list, bottom-bar buttons, LiveData observers and
     * subscriptions; the drafts themselves are loaded later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDraftsBinding.inflate(layoutInflater)
        addContentView(binding.root)
        userProfile = UserProfileCache.getUserProfile()
        titleBar.setDisplay(7)
        titleBar.init(
            R.drawable.back_btn_bg,
            R.mipmap.player_more_menu,
            R.string.my_recording_title_text
        )
        titleBar.setListener(ToolbarListener(this))
        redColor = resources.getColor(R.color.pb_red)
        titleColor = resources.getColor(R.color.list_item_title)
        // The drag manager must wrap draftAdapter before the wrapper is set on the RecyclerView,
        // and attachRecyclerView comes after setAdapter.
        touchHelperManager = RecyclerViewDragDropManager()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        draftAdapter = DraftListAdapter(this)
        recyclerAdapter = touchHelperManager!!.createWrappedAdapter(draftAdapter!!)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setAdapter(recyclerAdapter)
        touchHelperManager!!.attachRecyclerView(binding.recyclerView)
        binding.apply {
            // All four buttons share one listener class, with an integer selecting the action each
            // one runs.
            selectAllButton.setOnClickListener(DraftClickListener(this@MyDraftsActivity, 6))
            mergeButton.setOnClickListener(DraftClickListener(this@MyDraftsActivity, 0))
            deleteButton.setOnClickListener(DraftClickListener(this@MyDraftsActivity, 1))
            actionButton.setOnClickListener(DraftClickListener(this@MyDraftsActivity, 2))
        }
        // The three LiveData streams share one observer wrapper, each with a different
        // DraftActionCallback selector, and all are tied to this activity's lifecycle.
        draftsViewModel.items.observe(
            this,
            LiveDataObserver2(
                DraftActionCallback(this, 4), 12
            )
        )
        draftsViewModel.loading.observe(
            this,
            LiveDataObserver2(
                DraftActionCallback(this, 5), 12
            )
        )
        draftsViewModel.refreshing.observe(
            this,
            LiveDataObserver2(
                DraftActionCallback(this, 6), 12
            )
        )

        // The lifecycle request subscription goes through addDisposable so it is tracked with the
        // activity's other subscriptions.
        addDisposable(
            lifecycleRequestHelper.register(
                this, ActivityCallback(this)
            )
        )

        // Needed for onIntroOutroSelected to receive IntroOutroSelectedEvent on the main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * The stub is inflated only on the first call, while emptyRoot is still null; later calls only
     * show the existing view, so the click listeners from that first call stay attached.
     */
    override fun showEmptyView(
        icon: Int,
        emptyStringRes: Int,
        actionStringRes: Int,
        moreInfoStringRes: Int,
        clickAction: View.OnClickListener,
        clickMoreInfo: View.OnClickListener
    ) {
        // INVISIBLE hides the list but keeps its layout space, unlike GONE.
        binding.recyclerView.visibility = View.INVISIBLE
        if (emptyRoot == null) {
            binding.emptyViewStub.layoutResource = R.layout.empty_view_with_colorful_btn_layout
            val root = binding.emptyViewStub.inflate()
            emptyRoot = root.findViewById(R.id.ll_empty_root)
            val emptyIcon = root.findViewById<ImageView>(R.id.iv_empty_view)!!
            val emptyText = root.findViewById<TextView>(R.id.tv_empty_text)!!
            val actionBtn = root.findViewById<TextView>(R.id.tv_click_button)!!
            val moreInfoBtn = root.findViewById<TextView>(R.id.tv_learn_more)!!
            emptyIcon.setImageResource(R.mipmap.icon_empty_recording)
            emptyText.setText(R.string.recording_empty_text)
            actionBtn.setText(R.string.start_recording)
            moreInfoBtn.setText(R.string.empty_text_learn_more)
            actionBtn.setOnClickListener(clickAction)
            moreInfoBtn.setOnClickListener(clickMoreInfo)
        }
        emptyRoot!!.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.recyclerView.visibility = View.VISIBLE
        // Hides both the base class's common empty view and the one inflated from the stub, since
        // either may be showing.
        commonEmptyView?.let { it.visibility = View.INVISIBLE }
        emptyRoot?.let { it.visibility = View.GONE }
    }

    /**
     * If the profile has not been loaded yet, it shows a loading spinner and waits on
     * observeProfile, passing what and draft to DraftRunnable; otherwise it opens the publish
     * chooser right away.
     */
    fun handleDraftAction(what: Int, draft: EpisodeDraft) {
        selectedDraft = draft
        if (userProfile == null) {
            showCircleLoading()
            addDisposable(userProfileManager.observeProfile(DraftRunnable(this, what, draft)))
            return
        }
        showPublishChooser(what, draft)
    }

    /**
     * An empty selection only logs. A non-empty one is deleted through the view model, and merge
     * mode then falls back to normal mode.
     */
    fun handleSelectedDrafts(list: ArrayList<EpisodeDraft>) {
        if (list.isNotEmpty()) {
            draftsViewModel.deleteBatch(list)
            if (isMergeMode) {
                toggleMode(MODE_DEFAULT)
            }
            return
        }
        Logger3.logDebug("none is selected")
    }

    /**
     * Any exception thrown while dismissing is logged and swallowed, so a dialog attached to a
     * closing window cannot crash the activity.
     */
    fun dismissPodcastChooser() {
        try {
            if (podcastChooserDialog != null && podcastChooserDialog!!.isShowing) {
                podcastChooserDialog!!.dismiss()
                podcastChooserDialog = null
            }
        } catch (e: Exception) {
            Logger3.logError("exception: %s", e)
        }
    }

    /** The delete confirmation opened from a draft's menu; kept so it can be closed later. */
    fun dismissDialog() {
        try {
            if (deleteDialog != null && deleteDialog!!.isShowing) {
                deleteDialog!!.dismiss()
                deleteDialog = null
            }
        } catch (e: Exception) {
            Logger3.logError("exception: %s", e)
        }
    }

    fun getDeleteViewModel(): BatchDeleteViewModel = draftsViewModel

    /** Publishing needs a verified email (the flag the sign-in keeps in TokenStorage). */
    val canPublish: Boolean
        get() = TokenStorage.getString(this, "is_email_verify", null) != null

    /** Opens the options menu (DeleteCommentAction) under the title bar's right button. */
    fun showOptions(anchor: View) {
        // Closing the previous menu first means only one options popup is open at a time.
        hideOptions()
        deleteAction = DeleteCommentAction(this)
        deleteAction!!.show(anchor)
    }

    fun hideOptions() {
        deleteAction?.close()
    }

    fun dismissConfirmDialog() {
        try {
            if (confirmDialog != null && confirmDialog!!.isShowing) {
                confirmDialog!!.dismiss()
                confirmDialog = null
            }
        } catch (e: Exception) {
            Logger3.logError("exception: %s", e)
        }
    }

    val isMergeMode: Boolean
        get() = currentMode == MODE_MERGE

    val isNormalMode: Boolean
        get() = currentMode == MODE_DEFAULT

    /**
     * Works as a toggle on playState, not on the draft that was passed. With state 0 it starts the
     * given draft; with state 1 it stops playback whatever draft is passed, so tapping B while A
     * plays stops A. A null draft does nothing beyond the live-room release and close broadcast.
     */
    fun playDraft(draft: EpisodeDraft?) {
        LiveRoomLauncher.release(applicationContext)
        AbstractAppUtils.sendLiveCastCloseBroadcast(applicationContext)
        if (draft != null) {
            // Clearing the old row's flag first leaves at most one draft marked as playing.
            currentDraft?.isPlaying = false
            currentDraft = draft
            val recordingPath = draft.mediaUrl
            Logger3.logDebug("===========recordingPath===%s", recordingPath)
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setOnCompletionListener(this)
                mediaPlayer!!.setOnErrorListener(this)
            }
            when (playState) {
                0 -> {
                    currentDraft!!.isPlaying = true
                    try {
                        mediaPlayer!!.reset()
                        // Drafts with a save path are played from rawMediaUrl as a content Uri;
                        // all others are played from mediaUrl as a plain path.
                        if (draft.fileSavePath != null) {
                            mediaPlayer!!.setDataSource(this, Uri.parse(draft.rawMediaUrl))
                        } else {
                            mediaPlayer!!.setDataSource(recordingPath)
                        }
                        // prepare is synchronous, so a missing or unreadable file throws here,
                        // before playState is set to 1.
                        mediaPlayer!!.prepare()
                        mediaPlayer!!.start()
                        playState = 1
                        refreshDraftList()
                        return
                    } catch (e: IOException) {
                        Logger3.logError("error: $e")
                    }
                    // Reached only after an IOException: the flag is cleared, the row is redrawn
                    // and the user sees a toast.
                    currentDraft!!.isPlaying = false
                    refreshDraftList()
                    AppUtils2.showToast(this, Toast.LENGTH_SHORT, "Media file does not exist!")
                }

                1 -> {
                    playState = 0
                    currentDraft!!.isPlaying = false
                    if (mediaPlayer != null) {
                        mediaPlayer!!.reset()
                    }
                    refreshDraftList()
                }
            }
        }
    }

    /**
     * Only action 0 does anything. It opens NewEpisodeActivity with request code 2, carrying the
     * podcast id and idTag and the selected draft's id.
     */
    fun startNewEpisode(action: Int, podcast: Podcast?) {
        when (action) {
            0 -> {
                val newEpisodeIntent = Intent(this, NewEpisodeActivity::class.java)
                newEpisodeIntent.putExtra("mode", 0)
                newEpisodeIntent.putExtra("podcastId", podcast!!.id)
                newEpisodeIntent.putExtra("podcastIdTag", podcast.idTag)
                newEpisodeIntent.putExtra("episode_draft_id", selectedDraft!!.id)
                startActivityForResult(newEpisodeIntent, 2)
            }
        }
    }

    /**
     * Called after data changes and after every playback state change, so it must be cheap to
     * repeat. It also resets the title bar buttons and the select-all label.
     */
    fun refreshDraftList() {
        if (drafts.size > 0) {
            hideEmptyView()
            draftAdapter!!.setDrafts(drafts)
            if (isNormalMode) {
                titleBar.hideRightSecondBtn(false)
                titleBar.hideRightBtn(false)
            }
            // If the merge-label guide has already been shown, runnable 0 is posted. Otherwise
            // runnable 1 is posted, but only while the activity is not paused. Posting runs it
            // later on the main thread rather than inside this call.
            if (PreferenceHelper.hasShownNewbieGuide(
                    this,
                    "edit_merge_audio_label"
                )
            ) {
                binding.recyclerView.post(DraftScrollRunnable(this, 0))
            } else {
                if (!isPaused) {
                    binding.recyclerView.post(DraftScrollRunnable(this, 1))
                }
            }
        } else {
            showEmptyView(
                R.mipmap.icon_empty_recording,
                R.string.recording_empty_text,
                R.string.start_recording,
                R.string.empty_text_learn_more,
                DraftClickListener(this, 3),
                DraftClickListener(this, 4)
            )
            // The title bar buttons are changed only in normal mode; other modes keep their "done"
            // button.
            if (isNormalMode) {
                titleBar.hideRightSecondBtn(true)
                titleBar.hideRightBtn(true)
            }
        }
        // The select-all label follows the adapter's check state after every refresh, so it flips
        // to "deselect all" once every row is checked.
        val allChecked = draftAdapter!!.isAllChecked
        if (allChecked) {
            binding.selectAllButton.setText(R.string.deselect_all)
        } else {
            binding.selectAllButton.setText(R.string.select_all)
        }
    }

    /**
     * Does nothing until the profile is loaded. With no podcasts it shows an info dialog. With
     * exactly one, action 0 opens NewEpisodeActivity, action 1 goes to AiStateActivity, and any
     * other action does nothing. With more than one, it builds a bottom sheet of rows. Example:
     * podcasts [dir1, p2, p3] give a sheet with p2 and p3 only.
     */
    fun showPublishChooser(action: Int, draft: EpisodeDraft) {
        if (userProfile != null) {
            if (userProfile!!.podcasts.isEmpty()) {
                showInfoDialog(getString(R.string.no_podcast_yet))
                return
            }
            if (userProfile!!.podcasts.size == 1) {
                if (action == 0) {
                    startNewEpisode(action, userProfile!!.podcasts[0])
                    return
                }
                if (action == 1) {
                    AiStateActivity.publishToPodcast(this, draft.id, userProfile!!.podcasts[0])
                    return
                }
                return
            }
            channelListLayout = layoutInflater.inflate(R.layout.my_channels_to_publish, null)
                    as LinearLayout
            // The "dir" filter is applied only on this multi-podcast path; a single podcast is
            // used directly without the check.
            var i = 0
            val podcastCnt = userProfile!!.podcasts.size
            while (i < podcastCnt) {
                val podcast = userProfile!!.podcasts[i]
                // channels whose id starts with "dir" are not offered as publish targets
                if (!podcast.id.startsWith("dir")) {
                    val btn = TextView(this)
                    btn.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AppUtils2.dpToPx(
                            this,
                            50
                        )
                    )
                    btn.isClickable = true
                    btn.setBackgroundResource(R.drawable.popmenu_item_bg)
                    btn.gravity = Gravity.CENTER_VERTICAL
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    btn.text = userProfile!!.podcasts[i].title
                    btn.setPadding(AppUtils2.dpToPx(this, 10), 0, 0, 0)
                    btn.tag = userProfile!!.podcasts[i]
                    btn.setOnClickListener(ActionClickListener2(this, action, draft))
                    channelListLayout!!.addView(btn)
                }
                ++i
            }
            // Stored in a field so onDestroy can dismiss it if it is still showing.
            bottomSheetDialog = BottomSheetDialog(this)
            val cancelButton = channelListLayout!!
            bottomSheetDialog!!.setContentView(cancelButton)
            bottomSheetDialog!!.setCanceledOnTouchOutside(true)
            bottomSheetDialog!!.setOnShowListener(BottomSheetShowListener3(channelListLayout!!, 0))
            bottomSheetDialog!!.show()
        }
    }

    /**
     * Builds a fresh bottom sheet on each call. Only the binding's secondary view gets a click
     * listener, and that listener is given the action, the dialog, the draft and this activity.
     */
    fun showDraftActionMenu(action: Int, draft: EpisodeDraft) {
        val dialog = BottomSheetDialog(this)
        val menuBinding = DispatchHolder.getMBinding(
            layoutInflater
        )
        val menuLayout = menuBinding.primary as LinearLayout
        (menuBinding.secondary as TextView).setOnClickListener(
            DraftActionListener(
                action,
                dialog,
                draft,
                this
            )
        )
        dialog.setContentView(menuLayout)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener(
            BottomSheetShowListener3(
                menuLayout,
                0
            )
        )
        dialog.show()
    }

    /**
     * Example: MERGE shows the bottom bar with only the merge button, DELETE shows select-all and
     * delete, and NORMAL or SORT hide the bar. Every switch unchecks all drafts, and the title's
     * right button shows the menu icon in normal mode and "done" text in any other mode.
     */
    fun toggleMode(newMode: String) {
        Logger3.logDebug("toggle mode: mCurMode = %s, new mode = %s", currentMode, newMode)
        // This checks the mode being left, so it has to run before currentMode is reassigned.
        if (currentMode == MODE_SORT || isMergeMode) selectedEpisodes.updatePlayPositions(drafts) // the order dragged to is the next load's
        currentMode = newMode
        if (isNormalMode || currentMode == MODE_SORT) {
            binding.bottomBar.visibility = View.GONE
        } else if (isMergeMode) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.selectAllButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.mergeButton.visibility = View.VISIBLE
        } else if (currentMode == MODE_DELETE) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.selectAllButton.visibility = View.VISIBLE
            binding.deleteButton.visibility = View.VISIBLE
            binding.mergeButton.visibility = View.GONE
        }
        draftAdapter!!.uncheckAllDrafts()
        if (isNormalMode) {
            titleBar.setRightBtn(R.mipmap.player_more_menu)
        } else {
            titleBar.setRightBtnText(getString(R.string.done))
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 100 processes the returned data Uri, and code 1105
     * processes the BgMusic sent in the SELECT_BGM extra. Both store a progress dialog in
     * progressDialog, run the work on the io scheduler and deliver the result on the main thread
     * through addDisposable.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    progressDialog = ProgressDialogFactory.create(
                        this, getString(R.string.recording_is_processing)
                    )
                    addDisposable(
                        RxJustSource(data!!.data)
                            .map<Any?>(DispatchingListener(DraftActionCallback(this, 0), 17)::callForResult)
                            .subscribeOn(SchedulerProvider.instance().io)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                DispatchingListener(
                                    DraftActionCallback(
                                        this, 2
                                    ), 20
                                ), DraftsErrorHandler(
                                    this, 2
                                )
                            )
                    )
                }
                // A result without the SELECT_BGM extra is ignored.
                1105 -> if (data != null && data.getSerializableExtra("SELECT_BGM") != null) {
                    val music =
                        data.getSerializableExtra("SELECT_BGM") as BgMusic?
                    Logger3.logDebug("select bg music: %s", music)
                    progressDialog = ProgressDialogFactory.create(
                        this, getString(R.string.recording_is_processing)
                    )
                    addDisposable(
                        RxJustSource(0).map<Any?>(
                            DispatchingListener(
                                DispatchFunction(15, this, music),
                                15
                            )::callForResult
                        )
                            .subscribeOn(SchedulerProvider.instance().io)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                DispatchingListener(
                                    DraftActionCallback(
                                        this, 1
                                    ), 16
                                ), DraftsErrorHandler(
                                    this, 0
                                )
                            )
                    )
                    // The analytics event is logged only on the background-music path, and only
                    // when analytics is not null.
                    GeneralUtils.analytics
                        ?.logEvent("click_recording_add_background_music_proceed", null)
                }
            }
        }
        // super is called for every request and result code, including results that were not OK.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * In any mode other than normal, back returns to normal mode instead of closing the activity.
     */
    override fun onBackPressed() {
        Logger3.logDebug("on back pressed: cur mode = %s", currentMode)
        if (!isNormalMode) {
            toggleMode(MODE_DEFAULT)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clearing currentDraft lets the next playDraft start from state 0 without a stale row still
     * flagged as playing.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        playState = 0
        currentDraft!!.isPlaying = false
        currentDraft = null
        refreshDraftList()
    }

    /**
     * Tears down the bottom sheet, the player and the drag-drop adapter chain before the base
     * class is destroyed.
     */
    override fun onDestroy() {
        playState = 0
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (recyclerAdapter != null) {
            // releaseAll walks the wrapper chain that createWrappedAdapter built in onCreate.
            WrapperAdapterUtils.releaseAll(recyclerAdapter)
            recyclerAdapter = null
        }
        // Pairs with EventBus.getDefault().register(this) in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion;
     * the reset here mirrors that callback, but currentDraft is null-checked.
     */
    override fun onError(mediaPlayer: MediaPlayer, i: Int, i2: Int): Boolean {
        playState = 0
        currentDraft?.isPlaying = false
        currentDraft = null
        refreshDraftList()
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroOutroSelected(event: IntroOutroSelectedEvent) {
        Logger3.logDebug("on intro/outro selected: %s", event)
        // The 300 ms delay on contentLayout gives the layout time to settle before the scroll
        // runnable runs.
        binding.contentLayout.postDelayed(DraftScrollRunnable(this, 2), 300)
    }

    /**
     * Unregistering pairs with the registration in onResume. The player is reset and playState set
     * to 0, any drag in progress is cancelled, and open chooser and confirm dialogs are closed, so
     * nothing carries over while the activity is in the background.
     */
    override fun onPause() {
        unregisterReceiver(uploadProgressReceiver)
        playState = 0
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
        }
        touchHelperManager!!.cancelDrag()
        isPaused = true
        dismissPodcastChooser()
        dismissConfirmDialog()
        isStopped = true
        super.onPause()
    }

    /**
     * The drafts are reloaded on every resume, including the return from NewEpisodeActivity, so
     * list changes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        BatchDeleteViewModel.reload(draftsViewModel)

        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver, and
        // the three-argument overload with flags needs API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This code will only execute on devices with Android 13 (API level 33) or higher
            registerReceiver(
                uploadProgressReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            // This code will execute on devices with Android 12 (API level 32) or lower
            registerReceiver(
                uploadProgressReceiver,
                intentFilter
            )
        }
    }

    /**
     * The mode strings are compared with equality; only MODE_DEFAULT is visible outside the class.
     */
    companion object {
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
        const val DEFAULT_FLAG = 0
        const val MODE_DEFAULT = "NORMAL"
        private const val MODE_MERGE = "MERGE"
        private const val MODE_SORT = "SORT"
        private const val MODE_DELETE = "DELETE"
    }
}
